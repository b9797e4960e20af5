/*
 * Fetches media detail from the repository and converts each MediaResponse into a MediaOnDemand
 * for the presenter.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import be.galtavia.mediaz.http.model.MediaResponse;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.repository.media.MediaRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class MixtapesChapterModel implements MixtapeChaptersMVP.Model {

    private MediaRepository mMediaRepository;

    public MixtapesChapterModel(MediaRepository pMediaRepository) {
        mMediaRepository = pMediaRepository;
    }

    @Override
    public Observable<MediaOnDemand> getMediaDetail(String mediaId) {
        return mMediaRepository.getMediaDetail(mediaId)
                .map(new Function<MediaResponse, MediaOnDemand>() {
                    @Override
                    public MediaOnDemand apply(@NonNull MediaResponse pMediaResponse) throws Exception {
                        // An exception thrown here reaches the subscriber's onError, which the
                        // presenter turns into the view's error state.
                        return pMediaResponse.toMediaOnDemand();
                    }
                });
    }
}
