package be.galtavia.mediaz.repository.favorite;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.interfaces.FavoriteContainer;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;
import be.galtavia.mediaz.model.interfaces.SearchResultItem;

import java.util.List;

/**
 * This interface aims to hide the favorites service to the outside of the repository layer.
 * The goal is to provide centralized features on favorites data (download/record articles and mixtapes).
 */
public interface FavoriteRepository {

    /**
     * Returns the stored favorite for this mixtape, storing a new one when possible; may be null.
     */
    FavoriteMixtape recordMixtape(MixtapeContainer mixtapeContainer);

    /**
     * True only when a local download was removed.
     */
    boolean deleteDownloadedMixtape(MixtapeContainer mixtapeContainer);

    /**
     * Check and set the local path of the mixtape if present
     *
     * @param mixtapeContainer
     * @return the same mixtapeContainer object with local path record
     */
    MixtapeContainer setLocalPath(MixtapeContainer mixtapeContainer);

    /**
     * Check and set the local path of the mixtapes if present
     *
     * @param mixtapesContainer
     * @return the same list of mixtapeContained
     */
    <T extends MixtapeContainer> List<T> setLocalPaths(List<T> mixtapesContainer);

    /**
     * Mixtape favorites, newest first.
     */
    List<FavoriteContainer> getRecordedMixtapes();

    /**
     * Mixtape favorites whose download has finished, in no set order.
     */
    List<FavoriteMixtape> getFullyDownloadedRecordedMixtapes();

    FavoriteArticle recordArticle(Article article);

    boolean deleteRecordedArticle(Article article);

    /**
     * Flags recorded articles as favorite in place and returns the same list.
     */
    List<Article> setFavoriteArticles(List<Article> articles);

    List<FavoriteContainer> getRecordedArticles();

    /**
     * Removes every record stored under this id, whatever its type.
     */
    boolean deleteFavorite(String id);

    List<FavoriteContainer> getAllFavorites();

    /**
     * Applies setLocalPaths and setFavoriteArticles to the matching items, in place.
     */
    List<SearchResultItem> setFavoriteSearchResultItems(List<SearchResultItem> searchResultItems);

}
