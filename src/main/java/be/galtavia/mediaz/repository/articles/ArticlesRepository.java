/*
 * Declares how articles are fetched: highlights as paginated pages, either from the local store or
 * from the network, and article details. It also covers per-article read counts and a flag
 * recording whether the survey pop-up was shown.
 */
package be.galtavia.mediaz.repository.articles;

import be.galtavia.mediaz.http.model.ArticleResponse;
import be.galtavia.mediaz.http.model.DetailedArticleResponse;
import be.galtavia.mediaz.model.PaginatedData;

import io.reactivex.Observable;

import java.util.List;

public interface ArticlesRepository {

    /**
     * When true, the implementation drops cached HTTP responses and starts again from the first
     * page.
     */
    Observable<PaginatedData<List<ArticleResponse>>> getHighlights(boolean forceRefresh);

    Observable<DetailedArticleResponse> getDetail(String adnid);

    Observable<DetailedArticleResponse> getDetailFromNetwork(String adnid);

    int incrementArticleReadCount(String adnid);

    void clearArticleReadCount();

    boolean wasPopUpSurveyShown();

    void setWasPopUpSurveyShown(boolean wasShown);

    Observable<List<ArticleResponse>> getHighlightsFromDataBase();
    Observable<List<ArticleResponse>> getHighlightsFromNetwork();


}
