/*
 * Serves highlight pages by combining a locally stored first page with network pages, and also
 * fetches article details and read-count preferences. On the first page getHighlights emits any
 * stored list before the network list, and a network first-page result replaces the stored list.
 * Pagination state lives in the PaginatedRepository base class, which this code advances. The
 * mIsDb flag is shared between the database read and the mapping step and tells the mapper where
 * an item came from.
 */
package be.galtavia.mediaz.repository.articles;

import android.content.Context;

import be.galtavia.mediaz.helper.PreferencesHelper;
import be.galtavia.mediaz.http.ArticleApiService;
import be.galtavia.mediaz.http.model.ArticleResponse;
import be.galtavia.mediaz.http.model.DetailedArticleResponse;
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

public class ArticlesRepositoryImpl extends PaginatedRepository<List<ArticleResponse>> implements ArticlesRepository {

    private Context mContext;

    private SettingsContainer mSettings;

    private ArticleApiService mApiService;

    private boolean mIsTablet ;

    /**
     * Set when a non-empty stored list is about to be emitted. The mapper in getHighlights clears
     * it when it wraps that list, so the stored page never advances pagination.
     */
    private boolean mIsDb;

    public ArticlesRepositoryImpl(Context context,
                                  SettingsContainer settings,
                                  ArticleApiService api,
                                  Cache retrofitCache,
                                  boolean isTablet) {
        super(retrofitCache);
        mContext = context;
        mSettings = settings;
        mApiService = api;
        mIsTablet = isTablet;
        mIsDb = false;
    }

    @Override
    protected int getPageLimit() {
        // Tablets request 16 articles per page, phones 10.
        return mIsTablet ? 16 : 10;
    }



    @Override
    public Observable<List<ArticleResponse>> getHighlightsFromDataBase(){
        // The Realm read runs as soon as this method is called, not on subscription, so mIsDb is
        // already true before getHighlights subscribes.
        List<ArticleResponse> articles = ArticlesRealmRepository.getHighlights();
        if (!articles.isEmpty()){
            mIsDb = true;
            return Observable.fromArray(articles);
        }
        else
            return Observable.empty();
    }

    @Override
    public Observable<List<ArticleResponse>> getHighlightsFromNetwork(){
        return mApiService.getHighlights(
                mSettings.getCommonSite(),
                mSettings.getDossierTimeline(),
                getOffset(),
                getPageLimit())
                .doOnNext(new Consumer<Response<List<ArticleResponse>>>() {
                    @Override
                    public void accept(@NonNull Response<List<ArticleResponse>> listResponse) throws Exception {
                        // Only a first-page response that has a body replaces the store, deleting
                        // the old list before saving, so the store holds exactly the latest first
                        // page.
                        if(isFirstPage() && listResponse.body() != null){
                            ArticlesRealmRepository.deleteHighlights();
                            ArticlesRealmRepository.saveHighlights(listResponse.body());
                        }
                        // Runs before map, so the base class sees the whole Response while the
                        // caller gets only the body.
                        updatePaginationWithResponse(listResponse);
                    }
                })
                .map(new Function<Response<List<ArticleResponse>>, List<ArticleResponse>>() {
                    @Override
                    public List<ArticleResponse> apply(@NonNull Response<List<ArticleResponse>> listResponse) throws Exception {
                        return listResponse.body();
                    }
                });
    }

    @Override
    public Observable<PaginatedData<List<ArticleResponse>>> getHighlights(boolean forceRefresh) {

        // Clearing the HTTP cache and resetting pagination puts this load back on the first page,
        // so stored data is shown again.
        if(forceRefresh) {
            clearRetrofitCache();
            resetPagination();
        }

        Observable<List<ArticleResponse>> ret;
        // On the first page, concat emits the stored list if there is one, then the network list;
        // later pages skip the store.
        if(isFirstPage())
            ret = Observable.concat(
                    getHighlightsFromDataBase(),
                    getHighlightsFromNetwork());
        else
            ret = getHighlightsFromNetwork();

        return ret.map(new Function<List<ArticleResponse>, PaginatedData<List<ArticleResponse>>>() {
            @Override
            public PaginatedData<List<ArticleResponse>> apply(@NonNull List<ArticleResponse> articleResponses) throws Exception {
                PaginatedData data;
                // Example on the first page with 5 stored and 10 fetched articles: the stored 5
                // arrive while mIsDb is true and are wrapped directly, and the flag is cleared.
                // The 10 from the network then take the else branch, which builds paginated data
                // and moves on to the next page.
                if (mIsDb){
                    mIsDb = false;
                    data = new PaginatedData(articleResponses, true, true);
                }
                else{
                    data = getPaginatedData(articleResponses);
                    incrementPageNumber();
                }
                return data;
            }
        });

    }


    @Override
    public Observable<DetailedArticleResponse> getDetail(String adnid) {
        // Details always come from the network; no stored copy is consulted.
        return getDetailFromNetwork(adnid);
    }

    @Override
    public Observable<DetailedArticleResponse> getDetailFromNetwork (String adnid){
        return mApiService.getDetail(
                adnid,
                mSettings.getCommonSite())
                .map(new Function<Response<DetailedArticleResponse>, DetailedArticleResponse>() {
                    @Override
                    public DetailedArticleResponse apply(@NonNull Response<DetailedArticleResponse> detailedArticleResponseResponse) throws Exception {
                        return detailedArticleResponseResponse.body();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public int incrementArticleReadCount(String adnid) {
        // Delegates counting to the preferences store and returns its result for this adnid.
        return PreferencesHelper.incrementArticleCount(mContext,adnid);
    }

    @Override
    public void clearArticleReadCount() {
        PreferencesHelper.clearArticleReadCount(mContext);
    }

    @Override
    public boolean wasPopUpSurveyShown() {
        return PreferencesHelper.wasSurveyPopUpShown(mContext);
    }

    @Override
    public void setWasPopUpSurveyShown(boolean wasPopUpSurveyShown) {
        PreferencesHelper.setWasSurveyPopUpShown(mContext, wasPopUpSurveyShown);
    }



}
