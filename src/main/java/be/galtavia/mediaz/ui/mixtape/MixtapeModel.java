/*
 * Implements the mixtape model on top of three repositories. Lists and details come from
 * mMediaRepository as Observables and are mapped from MediaResponse to MediaOnDemand. Recording,
 * deleting and local paths go through mFavoriteRepository, and the login check goes through
 * mGigyaRepository. Nothing is cached here, so each call reaches the repositories again.
 */
package be.galtavia.mediaz.ui.mixtape;

import be.galtavia.mediaz.http.model.MediaResponse;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MixtapeModel implements MixtapeMVP.Model {

    // region attributes

    private MediaRepository mMediaRepository;
    private FavoriteRepository mFavoriteRepository;
    private GigyaRepository mGigyaRepository;

    // endregion

    // region life cycle

    public MixtapeModel(MediaRepository mediaRepository, FavoriteRepository favoriteRepository, GigyaRepository gigyaRepository) {
        mMediaRepository = mediaRepository;
        mFavoriteRepository = favoriteRepository;
        mGigyaRepository = gigyaRepository;
    }

    // endregion

    // region public interface

    @Override
    public Observable<List<MediaOnDemand>> getMixtapes() {
        // Each emitted list is converted item by item in the same order, then passed to
        // setLocalPaths, whose return value is what subscribers receive. An empty response yields
        // an empty list. An exception thrown inside apply is turned into an error signal by
        // RxJava's map.
        return mMediaRepository.getMixtapes()
                .map(new Function<List<MediaResponse>, List<MediaOnDemand>>() {
                    @Override
                    public List<MediaOnDemand> apply(
                            @NonNull List<MediaResponse> mediasResponse) throws Exception {

                        // Results go into a new list, so the response list is left as it was.
                        List<MediaOnDemand> mediasOnDemand = new ArrayList<>();
                        for (MediaResponse mediaResponse : mediasResponse) {
                            mediasOnDemand.add(mediaResponse.toMediaOnDemand());
                        }
                        return mFavoriteRepository.setLocalPaths(mediasOnDemand);
                    }
                });
    }

    @Override
    public Observable<MediaOnDemand> getMixtape(String mixtapeId) {
        // Unlike getMixtapes, a single detail is not passed through setLocalPaths.
        return mMediaRepository.getMediaDetail(mixtapeId).map(new Function<MediaResponse, MediaOnDemand>() {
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
        // The boolean comes straight from deleteDownloadedMixtape.
        return mFavoriteRepository.deleteDownloadedMixtape(mixtape);
    }

    @Override
    public boolean isUserConnected() {
        return mGigyaRepository.isUserConnected();
    }

    // endregion
}
