/*
 * Dagger module for the ringtone picker. It builds the three list adapters, the presenter and the
 * model, each scoped to one component instance. Context, Picasso, the repositories and the
 * alarm-creation model are not provided here, so they have to come from AlarmCreateComponent.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import android.content.Context;

import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepository;
import be.galtavia.mediaz.ui.SubActivityScope;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

@Module
class AlarmSelectRingtoneModule {

	/**
	 * SubActivityScope keeps one adapter for each component instance. Because the fragment builds
	 * a new component in each onCreate, each fragment instance gets its own adapters.
	 */
	@Provides
	@SubActivityScope
	PunchtalkRingtoneAdapter getPunchtalkAdapter() {
		return new PunchtalkRingtoneAdapter();
	}

	@Provides
	@SubActivityScope
	MixtapeRingtoneAdapter getMixtapeAdapter(Context context) {
		return new MixtapeRingtoneAdapter(context);
	}


	@Provides
	@SubActivityScope
	WebradioRingtoneAdapter getWebradioAdapter(Picasso picasso) {
		return new WebradioRingtoneAdapter(picasso);
	}

	/**
	 * The presenter gets this screen's model and also the alarm-creation model from the parent
	 * component.
	 */
	@Provides
	@SubActivityScope
	AlarmSelectRingtoneMVP.Presenter getPresenter(AlarmSelectRingtoneMVP.Model ringtoneModel, AlarmCreateMVP.Model creationModel) {
		return new AlarmSelectRingtonePresenter(ringtoneModel, creationModel);
	}

	@Provides
	@SubActivityScope
	AlarmSelectRingtoneMVP.Model getModel(EpgRepository epgRepository, ThreadRepository threadRepository,
	                                      FavoriteRepository favoriteRepository, MediaRepository mediaRepository) {
		return new AlarmSelectRingtoneModel(epgRepository, threadRepository, favoriteRepository, mediaRepository);
	}
}
