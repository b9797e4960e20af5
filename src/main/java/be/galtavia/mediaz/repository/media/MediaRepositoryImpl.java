/*
 * Fetches media from MediaApiService and unwraps each Retrofit Response into its body. getMixtapes
 * and getPunchtalks ask for the first five items of a configured id. getMedias pages through
 * results using pagination state inherited from PaginatedRepository. That state persists across
 * calls: a refresh resets it and each emitted page advances it. Page size depends on whether the
 * device is a tablet.
 */
package be.galtavia.mediaz.repository.media;

import be.galtavia.mediaz.http.model.MediaApiService;
import be.galtavia.mediaz.http.model.MediaResponse;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.PaginatedRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.Cache;

import retrofit2.Response;

public class MediaRepositoryImpl extends PaginatedRepository<List<MediaResponse>> implements MediaRepository {

    /**
     * Item count for the two short lists. Each is requested from offset 0, so they only show the
     * first five entries.
     */
    private static final int MEDIA_LIMIT = 5;

    private SettingsContainer mSettings;
    private MediaApiService mMediaApiService;
    private boolean mIsTablet;

    public MediaRepositoryImpl(SettingsContainer settings, MediaApiService mediaApiService, Cache retrofitCache, boolean isTablet) {
        super(retrofitCache);

        mSettings = settings;
        mMediaApiService = mediaApiService;
        mIsTablet = isTablet;
    }

    @Override
    public Observable<List<MediaResponse>> getMixtapes() {
        // Sends the configured site and mixtapes id. The map passes subscribers only the Response
        // body, so the status code and headers stop here.
        return mMediaApiService
                .getMedias(mSettings.getCommonSite(), mSettings.getMixtapesId(), 0, MEDIA_LIMIT)
                .map(new Function<Response<List<MediaResponse>>, List<MediaResponse>>() {
                    @Override
                    public List<MediaResponse> apply(@NonNull Response<List<MediaResponse>> listResponse) throws Exception {
                        return listResponse.body();
                    }
                });
    }

    @Override
    public Observable<List<MediaResponse>> getPunchtalks() {
        return mMediaApiService
                .getMedias(mSettings.getCommonSite(), mSettings.getPunchTalkId(), 0, MEDIA_LIMIT)
                .map(new Function<Response<List<MediaResponse>>, List<MediaResponse>>() {
                    @Override
                    public List<MediaResponse> apply(@NonNull Response<List<MediaResponse>> listResponse) throws Exception {
                        return listResponse.body();
                    }
                });
    }

    @Override
    public Observable<PaginatedData<List<MediaResponse>>> getMedias(boolean refresh) {
        // Clearing and resetting happen before getOffset() and getPageLimit() are read below.
        // Those arguments are evaluated when this method runs, not when the Observable is
        // subscribed, so a refresh requests from the reset position.
        if (refresh) {
            clearRetrofitCache();
            resetPagination();
        }

        // Passes 0 where getMixtapes passes a category id. For each response, doOnNext runs before
        // map, so the pagination state is updated from the full Response before getPaginatedData
        // reads it.
        return mMediaApiService
                .getMedias(mSettings.getCommonSite(), 0, getOffset(), getPageLimit())
                .doOnNext(new Consumer<Response<List<MediaResponse>>>() {
                    @Override
                    public void accept(@NonNull Response<List<MediaResponse>> listResponse) throws Exception {
                        updatePaginationWithResponse(listResponse);
                    }
                })
                .map(new Function<Response<List<MediaResponse>>, PaginatedData<List<MediaResponse>>>() {
                    @Override
                    public PaginatedData<List<MediaResponse>> apply(@NonNull Response<List<MediaResponse>> listResponse) throws Exception {
                        PaginatedData<List<MediaResponse>> paginatedData = getPaginatedData(listResponse.body());
                        // The state advances only after this page's data is built, so
                        // getPaginatedData sees the current page. The next getMedias call then
                        // builds its request from the advanced state.
                        incrementPageNumber();
                        return paginatedData;
                    }
                });
    }

    @Override
    public Observable<MediaResponse> getMediaDetail(String mediaUrl) {
        // Looks up one item by its URL together with the site. Like the list methods, it passes on
        // only the body.
        return mMediaApiService
                .getMediaDetail(mediaUrl, mSettings.getCommonSite())
                .map(new Function<Response<MediaResponse>, MediaResponse>() {
                    @Override
                    public MediaResponse apply(@NonNull Response<MediaResponse> mediaResponseResponse) throws Exception {
                        return mediaResponseResponse.body();
                    }
                });
    }

    @Override
    protected int getPageLimit() {
        // Overrides the inherited page size: each getMedias call asks for 16 items on a tablet and
        // 10 on a phone.
        return mIsTablet ? 16 : 10;
    }
}
