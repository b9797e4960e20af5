/*
 * Backs the mixtape presenter with three repositories. Article details are fetched as an
 * Observable and converted to MediaOnDemand, recording goes to the favorites repository, and login
 * state comes from the Gigya repository. The class keeps no state beyond those references and
 * chooses no threads; the caller applies the schedulers.
 */
package be.galtavia.mediaz.ui.player.mixtape;

import be.galtavia.mediaz.http.model.DetailedArticleResponse;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class MixtapePlayerModel implements MixtapePlayerMVP.Model {
    private ArticlesRepository mArticlesRepository;
    private GigyaRepository mGigyaRepository;
    private FavoriteRepository mFavoriteRepository;

    public MixtapePlayerModel(ArticlesRepository articlesRepository, FavoriteRepository favoriteRepository, GigyaRepository gigyaRepository){
        this.mFavoriteRepository = favoriteRepository;
        this.mGigyaRepository = gigyaRepository;
        this.mArticlesRepository = articlesRepository;
    }

    @Override
    public Observable<MediaOnDemand> getMediaArticle(Article article) {
        // Uses only the article's id. Each DetailedArticleResponse emitted is converted with
        // toMediaOnDemand(), and an exception thrown there reaches subscribers through onError.
        return mArticlesRepository.getDetail(article.getId())
                .map(new Function<DetailedArticleResponse, MediaOnDemand>() {
                    @Override
                    public MediaOnDemand apply(@NonNull DetailedArticleResponse detailedArticleResponse) throws Exception {
                        return detailedArticleResponse.toMediaOnDemand();
                    }
                });
    }

    @Override
    public FavoriteMixtape recordMixtape(MixtapeContainer mixtape) {
        return this.mFavoriteRepository.recordMixtape(mixtape);
    }

    @Override
    public boolean isUserConnected() {
        return this.mGigyaRepository.isUserConnected();
    }

}
