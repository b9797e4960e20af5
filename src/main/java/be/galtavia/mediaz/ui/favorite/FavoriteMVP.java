/*
 * Declares the three roles of the favorites screen: the View receives load results, empty and
 * error states, download requests and deletions; the Presenter takes load, reload and delete
 * requests; and the Model returns favorite lists and reports deletions as booleans.
 */
package be.galtavia.mediaz.ui.favorite;

import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.interfaces.FavoriteContainer;
import be.galtavia.mediaz.ui.base.BaseMVP;

import java.util.List;

public interface FavoriteMVP {

    interface View extends BaseMVP.View {

        void onFavoritesLoaded(List<FavoriteContainer> favoriteItems);

        void onEmptyList();

        void onError();

        /**
         * Mixtapes passed here are handed to the downloader service by the implementing view.
         */
        void onFavoriteMixtapeDownloadNeeded(List<FavoriteMixtape> favoriteMixtapes);

        void onFavoriteDeleted(String favoriteId);

        void onMixtapeDeleted(FavoriteMixtape mixtape);
    }

    interface Presenter extends BaseMVP.Presenter<View> {

        void loadAllFavorites();

        void loadFavoritesMixtapes();

        void loadFavoritesArticles();

        void reloadFavorites();

        void deleteFavorite(String favoriteId);

        void deleteMixtape(FavoriteMixtape favoriteMixtape);
    }

    /**
     * Each load method returns a list of FavoriteContainer, while the two delete methods return a
     * boolean.
     */
    interface Model {

        List<FavoriteContainer> loadFavorites();

        List<FavoriteContainer> loadFavoritesMixtapes();

        List<FavoriteContainer> loadFavoritesArticles();

        boolean deleteFavorite(String favoriteId);

        boolean deleteMixtape(FavoriteMixtape favoriteMixtape);

    }
}
