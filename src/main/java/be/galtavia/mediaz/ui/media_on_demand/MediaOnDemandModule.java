/*
 * Dagger module that builds the adapter, presenter and model for the on-demand media screen, each
 * marked with the activity scope so one instance is kept per scoped component.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import android.content.Context;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.ui.ActivityScope;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

@Module
public class MediaOnDemandModule {

    @Provides
    @ActivityScope
    MediaOnDemandAdapter mediaOnDemandAdapter(Context context, Picasso picasso, @IsTabletQualifier boolean isTablet) {
        return new MediaOnDemandAdapter(context, picasso, isTablet);
    }

    @ActivityScope
    @Provides
    public MediaOnDemandMVP.Presenter mediaOnDemandPresenter(MediaOnDemandMVP.Model model) {
        return new MediaOnDemandPresenter(model);
    }

    @ActivityScope
    @Provides
    public MediaOnDemandMVP.Model mediaOnDemandModel(MediaRepository mediaRepository, FavoriteRepository favoriteRepository, GigyaRepository gigyaRepository) {
        return new MediaOnDemandModel(mediaRepository, favoriteRepository, gigyaRepository);
    }

}
