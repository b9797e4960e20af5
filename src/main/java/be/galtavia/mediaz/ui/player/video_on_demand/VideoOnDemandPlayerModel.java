/*
 * Model that turns an Article into a playable MediaOnDemand by fetching the article's detail from
 * ArticlesRepository and converting the response.
 */
package be.galtavia.mediaz.ui.player.video_on_demand;

import be.galtavia.mediaz.http.model.DetailedArticleResponse;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class VideoOnDemandPlayerModel implements VideoOnDemandPlayerMVP.Model {

    private ArticlesRepository mRepository;

    public VideoOnDemandPlayerModel(ArticlesRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<MediaOnDemand> getMediaArticle(final Article articleDetail) {
        // Only the article id is sent to the repository. A null articleDetail throws here, before
        // any Observable exists. An exception from toMediaOnDemand, or a null it returns, reaches
        // subscribers through onError under RxJava 2 map rules.
        return mRepository.getDetail(articleDetail.getId()).map(new Function<DetailedArticleResponse, MediaOnDemand>() {
            @Override
            public MediaOnDemand apply(@NonNull DetailedArticleResponse detailedArticleResponse) throws Exception {
                return detailedArticleResponse.toMediaOnDemand();
            }
        });
    }
}
