/*
 * The contract between the ringtone picker screen, its presenter and its data source. The
 * presenter loads lists and receives selections, the view shows lists, errors and the current
 * choice, and the model provides each kind of ringtone source.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import be.galtavia.mediaz.model.AlarmRingtone;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.WebRadio;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface AlarmSelectRingtoneMVP {

	/**
	 * The presenter receives row and default-row clicks and load requests. It answers through the
	 * View methods below.
	 */
	interface Presenter extends BaseMVP.Presenter<AlarmSelectRingtoneMVP.View> {
		void defaultRingtoneSelected();

		void punchtalkSelected(MediaOnDemand punchtalk);

		void webRadioSelected(WebRadio webRadio);

		void lastMixtapeSelected();

		void mixtapeSelected(MixtapeContainer mixtape);

		void loadPunchtalks();

		void loadFavoritesMixtapes();

		void loadWebRadios();

		void fetchCurrentSong();
	}

	interface View extends BaseMVP.View {
		void updatePunchtalks(List<MediaOnDemand> mediaOnDemands);

		void updateWebRadios(List<WebRadio> webRadios);

		void onFavoriteMixtapesLoaded(List<FavoriteMixtape> mixtapes);

		void onEmptyList();

		void onError();

		void clearSelectionExcept(AlarmRingtone.RingtoneType type);

		void displaySelectedRingtone(AlarmRingtone selectedRingtone);
	}

	/**
	 * Punchtalks come as an Observable, web radios as a Single built from several requests, and
	 * favorite mixtapes are returned directly on the calling thread.
	 */
	interface Model {

		Observable<List<MediaOnDemand>> getPunchtalks();

		Single<List<WebRadio>> getWebRadios();

		List<FavoriteMixtape> getFavoriteMixtapes();
	}
}
