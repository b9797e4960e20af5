/*
 * Declares the Retrofit endpoints for articles: a paged highlight list and the detail of one
 * article. Each call emits the full Retrofit Response through an RxJava Observable, so callers can
 * check the status before using the body.
 */
package be.galtavia.mediaz.http;

import be.galtavia.mediaz.http.model.ArticleResponse;
import be.galtavia.mediaz.http.model.DetailedArticleResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ArticleApiService {

    String API_PREFIX = "article/";

    /**
     * The category URL goes out under the keyword query name, and offset and limit page the
     * results.
     */
    @GET("article/highlightlist")
    Observable<Response<List<ArticleResponse>>> getHighlights(@Query("site") String site,
                                                               @Query("keyword") String categoryUrl,
                                                               @Query("offset") int offset,
                                                               @Query("limit") int limit);

    @GET("article/articleDetail")
    Observable<Response<DetailedArticleResponse>> getDetail(@Query("article_id") String articleId,
                                                      @Query("site") String site);

}
