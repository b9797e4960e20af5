/*
 * Adapts repository data for the on-demand screen: media lists and details come from the media
 * repository as response objects and are converted into MediaOnDemand values, while mixtape
 * saving, deleting and the login check are forwarded to the favorite and Gigya repositories. The
 * list path also passes the converted items through the favorite repository's setLocalPaths before
 * wrapping them in a new page.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import be.galtavia.mediaz.http.model.MediaResponse;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Model to load on demand medias
 */
public class MediaOnDemandModel implements MediaOnDemandMVP.Model {

    private MediaRepository mMediaRepository;
    private FavoriteRepository mFavoriteRepository;
    private GigyaRepository mGigyaRepository;

    public MediaOnDemandModel(MediaRepository mediaRepository, FavoriteRepository favoriteRepository, GigyaRepository gigyaRepository) {
        mMediaRepository = mediaRepository;
        mFavoriteRepository = favoriteRepository;
        mGigyaRepository = gigyaRepository;
    }

    @Override
    public Observable<PaginatedData<List<MediaOnDemand>>> getMedias(boolean reload) {

        // The reload flag is forwarded as is; conversion happens inside map, so any exception
        // thrown there, such as from a response conversion, reaches the subscriber's onError.
        return mMediaRepository.getMedias(reload)
                .map(new Function<PaginatedData<List<MediaResponse>>, PaginatedData<List<MediaOnDemand>>>() {
                    @Override
                    public PaginatedData<List<MediaOnDemand>> apply(@NonNull PaginatedData<List<MediaResponse>> mediasResponse) throws Exception {
                        List<MediaOnDemand> mediasOnDemand = new ArrayList<>();
                        for (MediaResponse mediaResponse : mediasResponse.getData()) {
                            mediasOnDemand.add(mediaResponse.toMediaOnDemand());
                        }
                        // The original response page is passed with the converted list, so the new
                        // PaginatedData is built from both; an empty data list yields an empty
                        // converted list.
                        return new PaginatedData<>(mFavoriteRepository.setLocalPaths(mediasOnDemand), mediasResponse);
                    }
                });
    }

    @Override
    public Observable<MediaOnDemand> getMedia(final String id) {
        return mMediaRepository.getMediaDetail(id)
                .map(new Function<MediaResponse, MediaOnDemand>() {
                    @Override
                    public MediaOnDemand apply(@NonNull MediaResponse mediaResponse) throws Exception {
                        return mediaResponse.toMediaOnDemand();
                    }
                });
    }

    @Override
    public FavoriteMixtape recordMixtape(MediaOnDemand mixtape) {
        return mFavoriteRepository.recordMixtape(mixtape);
    }

    @Override
    public boolean deleteMixtape(MediaOnDemand mixtape) {
        // Returns the repository's result directly; the presenter only notifies the view when it
        // is true.
        return mFavoriteRepository.deleteDownloadedMixtape(mixtape);
    }

    @Override
    public boolean isUserConnected() {
        return mGigyaRepository.isUserConnected();
    }
}
