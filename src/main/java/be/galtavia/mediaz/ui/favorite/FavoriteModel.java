/*
 * Adapts FavoriteRepository to FavoriteMVP.Model, with each method making a single repository call
 * and returning its result as it is. The model keeps no state of its own besides the repository
 * reference.
 */
package be.galtavia.mediaz.ui.favorite;

import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.interfaces.FavoriteContainer;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;

import java.util.List;

public class FavoriteModel implements FavoriteMVP.Model {

    private FavoriteRepository mFavoriteRepository;

    public FavoriteModel(final FavoriteRepository favoriteRepository) {
        mFavoriteRepository = favoriteRepository;
    }

    @Override
    public List<FavoriteContainer> loadFavorites() {
        return mFavoriteRepository.getAllFavorites();
    }

    @Override
    public List<FavoriteContainer> loadFavoritesMixtapes() {
        // The mixtape filter maps to getRecordedMixtapes, and the article filter maps to
        // getRecordedArticles.
        return mFavoriteRepository.getRecordedMixtapes();
    }

    @Override
    public List<FavoriteContainer> loadFavoritesArticles() {
        return mFavoriteRepository.getRecordedArticles();
    }

    @Override
    public boolean deleteFavorite(String favoriteId) {
        return mFavoriteRepository.deleteFavorite(favoriteId);
    }

    @Override
    public boolean deleteMixtape(FavoriteMixtape favoriteMixtape) {
        // Removing a mixtape goes through deleteDownloadedMixtape rather than deleteFavorite, so
        // the two delete paths in the presenter reach different repository methods.
        return mFavoriteRepository.deleteDownloadedMixtape(favoriteMixtape);
    }
}
