/*
 * Loads favorites for one of three tabs (all, mixtapes, articles) from the model and reports the
 * result to the attached view. The view gets either an empty state, or the list followed by a
 * separate notice of mixtapes whose download is not done. The last tab requested is remembered so
 * reloadFavorites can repeat it, starting from all. setView must come before any load or delete
 * because results go straight to mView, and detachView clears it.
 */
package be.galtavia.mediaz.ui.favorite;

import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.interfaces.FavoriteContainer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FavoritePresenter implements FavoriteMVP.Presenter {
    private static final int TAB_ALL = 0;
    private static final int TAB_MIXTAPES = 1;
    private static final int TAB_ARTICLES = 2;

    private FavoriteMVP.View mView;
    private Disposable mDisposable;
    private FavoriteMVP.Model mModel;
    /**
     * Holds one of the TAB_ constants; any other value would fall into the all-favorites branch of
     * reloadFavorites.
     */
    private int mLastSelectedTab;

    public FavoritePresenter(FavoriteMVP.Model model) {
        mModel = model;
        mLastSelectedTab = TAB_ALL;
    }

    @Override
    public void setView(FavoriteMVP.View view) {
        mDisposable = null;
        mView = view;
    }

    @Override
    public void reloadFavorites() {
        switch (mLastSelectedTab) {
            case TAB_MIXTAPES:
                loadFavoritesMixtapes();
                break;
            case TAB_ARTICLES:
                loadFavoritesArticles();
                break;
            default:
                loadAllFavorites();
                break;
        }
    }

    @Override
    public void loadAllFavorites() {
        mLastSelectedTab = TAB_ALL;
        manageLoadedFavorites(mModel.loadFavorites());
    }

    @Override
    public void loadFavoritesMixtapes() {
        mLastSelectedTab = TAB_MIXTAPES;
        manageLoadedFavorites(mModel.loadFavoritesMixtapes());
    }

    @Override
    public void loadFavoritesArticles() {
        mLastSelectedTab = TAB_ARTICLES;
        manageLoadedFavorites(mModel.loadFavoritesArticles());
    }

    /**
     * Null and empty lists both map to onEmptyList. Otherwise the whole list is shown first; for
     * example, three entries with one unfinished FavoriteMixtape yield a one-element download
     * list. Articles and finished mixtapes are skipped, and no download call is made when none
     * remain.
     */
    private void manageLoadedFavorites(List<FavoriteContainer> favoriteContainerList) {
        if (favoriteContainerList == null || favoriteContainerList.isEmpty()) {
            mView.onEmptyList();
        } else {
            mView.onFavoritesLoaded(favoriteContainerList);

            // Check if we need to handle download for FavoriteMixtape
            List<FavoriteMixtape> notDownloadedMixtapes = new ArrayList<>();
            for (FavoriteContainer favoriteContainer : favoriteContainerList) {
                if (favoriteContainer instanceof FavoriteMixtape) {
                    FavoriteMixtape favoriteMixtape = (FavoriteMixtape) favoriteContainer;
                    if (!favoriteMixtape.isDownloadingDone()) {
                        notDownloadedMixtapes.add(favoriteMixtape);
                    }
                }
            }
            // Notify view if some downloads are needed
            if (!notDownloadedMixtapes.isEmpty()) {
                mView.onFavoriteMixtapeDownloadNeeded(notDownloadedMixtapes);
            }
        }

    }

    @Override
    public void deleteFavorite(String favoriteId) {
        // The view is told only when the model reports a removal, so an unknown id changes nothing
        // on screen.
        boolean deletedSomething = mModel.deleteFavorite(favoriteId);
        if (deletedSomething) {
            mView.onFavoriteDeleted(favoriteId);
        }
    }

    @Override
    public void deleteMixtape(FavoriteMixtape favoriteMixtape) {
        boolean deleted = mModel.deleteMixtape(favoriteMixtape);
        if (deleted) {
            mView.onMixtapeDeleted(favoriteMixtape);
        }
    }


    @Override
    public void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
