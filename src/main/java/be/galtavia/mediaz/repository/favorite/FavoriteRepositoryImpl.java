/*
 * Keeps favorite mixtapes and articles in the default Realm and marks in-memory items with their
 * stored state. Each query opens the default Realm, copies the results out with copyFromRealm and
 * closes it, so returned objects stay usable after closing. The set methods index stored favorites
 * by id in an ArrayMap and mutate the passed items in place. Deletion goes through deleteFavorite,
 * which clears the same id from four tables in one transaction.
 */
package be.galtavia.mediaz.repository.favorite;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import be.galtavia.mediaz.helper.RealmHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.Favorite;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.RealmMediaChapter;
import be.galtavia.mediaz.model.interfaces.FavoriteContainer;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;
import be.galtavia.mediaz.model.interfaces.SearchResultItem;

import com.tonyodev.fetch.Fetch;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This class aims to hide the favorites service to the outside of the repository layer.
 * The goal is to provide centralized features on favorites data (download/record articles and mixtapes).
 */
public class FavoriteRepositoryImpl implements FavoriteRepository {

    /**
     * Realm field names used in the queries below; chapters are matched on their mixtape id column
     * rather than on the favorite id column.
     */
    private static final String FAVORITE_ID_COLUMN_NAME = "mFavoriteId";
    private static final String MEDIA_CHAPTER_ID_COLUMN_NAME = "mMixtapeId";
    private static final String FAVORITE_ADDED_DATE = "mAddedDate";
    private static final String IS_DOWNLOADING_DONE = "mIsDownloadingDone";

    /**
     * Used only to get the Fetch download manager when a downloaded mixtape is deleted.
     */
    private Context          mContext;

    public FavoriteRepositoryImpl(Context context) {
        mContext = context;
    }

    @Override
    public FavoriteMixtape recordMixtape(MixtapeContainer mixtapeContainer) {
        // An existing record is copied out before close so it stays readable afterwards; a mixtape
        // already recorded is returned as found and not rewritten.
        Realm realm = Realm.getDefaultInstance();
        FavoriteMixtape favoriteMixtapeRetrieved = realm.where(FavoriteMixtape.class).
                equalTo(FAVORITE_ID_COLUMN_NAME, mixtapeContainer.getId())
                .findFirst();
        if (favoriteMixtapeRetrieved != null) {
            favoriteMixtapeRetrieved = realm.copyFromRealm(favoriteMixtapeRetrieved);
        }
        realm.close();
        // A new record is written only when none exists and a download URL is known; with no
        // record and a null URL the method returns null.
        if (favoriteMixtapeRetrieved == null && mixtapeContainer.getDownloadUrl() != null) {
            return RealmHelper.copyToRealm(mixtapeContainer.toFavorite());
        }
        return favoriteMixtapeRetrieved;
    }

    @Override
    public boolean deleteDownloadedMixtape(MixtapeContainer mixtapeContainer) {
        boolean suppressionDone = false;

        // Non-local mixtapes are left untouched and false is returned, even if Realm records exist
        // for the id.
        if (mixtapeContainer.isLocalMedia()) {
            // Remove the download from Fetch
            Fetch fetchInstance = Fetch.getInstance(mContext);
            // The Fetch download is removed and its instance released before the Realm records go,
            // then the container loses its local file id; the result is true whenever this branch
            // runs, whatever deleteFavorite reports.
            fetchInstance.remove(mixtapeContainer.getLocalFileId());
            fetchInstance.release();

            // we delete the records concerning the deleted downloaded mixtape
            deleteFavorite(mixtapeContainer.getId());

            // we clear the local file id
            mixtapeContainer.clearLocalFileId();
            suppressionDone = true;
        }

        return suppressionDone;
    }

    @Override
    public MixtapeContainer setLocalPath(MixtapeContainer mixtapeContainer) {
        // The single item goes through the list path; get(0) returns the same container, now
        // holding a local file id if a recorded mixtape matches.
        return setLocalPaths(new ArrayList<>(Collections.singletonList(mixtapeContainer))).get(0);
    }

    @Override
    public <T extends MixtapeContainer> List<T> setLocalPaths(List<T> mixtapesContainer) {
        // If two records share an id, put keeps the last one, which is the oldest because the list
        // is sorted newest first.
        List<FavoriteContainer> favoritesRetrieved = getRecordedMixtapes();
        if (favoritesRetrieved != null && !favoritesRetrieved.isEmpty()) {
            ArrayMap<String, FavoriteContainer> favoriteSearchResultHashMap = new ArrayMap<>();
            for (FavoriteContainer favoriteRetrievedItem : favoritesRetrieved) {
                favoriteSearchResultHashMap.put(favoriteRetrievedItem.getFavorite().getId(), favoriteRetrievedItem);
            }

            // Only containers that report isMixtape and match a stored FavoriteMixtape get a local
            // file id; others keep their value. Example: items A and B with only A stored give A
            // its stored id and leave B unchanged.
            for (MixtapeContainer mixtapeContainer: mixtapesContainer) {

                if (mixtapeContainer.isMixtape() && favoriteSearchResultHashMap.containsKey(mixtapeContainer.getId())) {
                    FavoriteContainer favoriteContainer = favoriteSearchResultHashMap.get(mixtapeContainer.getId());
                    if (favoriteContainer instanceof FavoriteMixtape) {
                        FavoriteMixtape favoriteMixtapeSearchResult = (FavoriteMixtape) favoriteContainer;
                        mixtapeContainer.setLocalFileId(favoriteMixtapeSearchResult.getLocalFileId());
                    }
                }
            }
        }
        return mixtapesContainer;
    }

    @Override
    public List<FavoriteContainer> getRecordedMixtapes() {
        // Returns a new non-null list, empty when nothing is recorded, newest first.
        List<FavoriteContainer> items = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        List<FavoriteMixtape> recordedList = realm.copyFromRealm(realm.where(FavoriteMixtape.class)
                .findAllSorted(FAVORITE_ADDED_DATE, Sort.DESCENDING));
        realm.close();
        if (recordedList != null && !recordedList.isEmpty()) {
            items.addAll(recordedList);
        }
        return items;
    }

    @Override
    public List<FavoriteMixtape> getFullyDownloadedRecordedMixtapes() {
        List<FavoriteMixtape> items = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // Only records whose downloading-done flag is true are returned, in Realm order rather
        // than by date.
        List<FavoriteMixtape> recordedList = realm.copyFromRealm(realm.where(FavoriteMixtape.class)
                .equalTo(IS_DOWNLOADING_DONE, true)
                .findAll());
        realm.close();
        return recordedList;
    }

    @Override
    public FavoriteArticle recordArticle(Article article) {
        // The in-memory flag is set before the favorite copy built by toFavorite is stored.
        article.setFavorite(true);
        return RealmHelper.copyToRealmOrUpdate(article.toFavorite());
    }

    @Override
    public boolean deleteRecordedArticle(Article article) {
        // The flag is cleared even when no record exists; only the return value tells whether
        // anything was deleted.
        article.setFavorite(false);
        return deleteFavorite(article.getId());
    }

    @Override
    public List<Article> setFavoriteArticles(List<Article> articles) {
        List<FavoriteContainer> favoritesRetrieved = getRecordedArticles();
        if (favoritesRetrieved != null && !favoritesRetrieved.isEmpty()) {
            // Articles found here are set to favorite; articles not found keep their current flag
            // rather than being reset to false.
            ArrayMap<String, FavoriteArticle> articleArrayMap = new ArrayMap<>();
            for (FavoriteContainer favoriteContainer: favoritesRetrieved) {
                if (favoriteContainer instanceof FavoriteArticle) {
                    articleArrayMap.put(favoriteContainer.getId(), (FavoriteArticle) favoriteContainer);
                }
            }

            for (Article article: articles) {
                if (articleArrayMap.containsKey(article.getId())) {
                    article.setFavorite(true);
                }
            }
        }

        return articles;
    }

    @Override
    public List<FavoriteContainer> getRecordedArticles() {
        List<FavoriteContainer> items = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        List<FavoriteArticle> recordedList = realm.copyFromRealm(realm.where(FavoriteArticle.class)
                .findAllSorted(FAVORITE_ADDED_DATE, Sort.DESCENDING));
        realm.close();
        if (recordedList != null && !recordedList.isEmpty()) {
            items.addAll(recordedList);
        }
        return items;
    }

    @Override
    public boolean deleteFavorite(String id) {
        Realm realm = Realm.getDefaultInstance();
        // All four deletions commit together. deleteAllFromRealm returns false when its query
        // matched nothing, so the result is true if any table lost a row: an id found only in
        // FavoriteArticle gives true, an unknown id gives false.
        realm.beginTransaction();
        boolean suppressionMixtapeDone = realm.where(FavoriteMixtape.class)
                .equalTo(FAVORITE_ID_COLUMN_NAME, id)
                .findAll()
                .deleteAllFromRealm();
        boolean suppressionArticleDone = realm.where(FavoriteArticle.class)
                .equalTo(FAVORITE_ID_COLUMN_NAME, id)
                .findAll()
                .deleteAllFromRealm();
        boolean suppressionFavoriteDone = realm.where(Favorite.class)
                .equalTo(FAVORITE_ID_COLUMN_NAME, id)
                .findAll()
                .deleteAllFromRealm();
        boolean suppressionMediaChaptersDone = realm.where(RealmMediaChapter.class)
                .equalTo(MEDIA_CHAPTER_ID_COLUMN_NAME, id)
                .findAll()
                .deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

        return (suppressionMixtapeDone
                || suppressionArticleDone
                || suppressionFavoriteDone
                || suppressionMediaChaptersDone);
    }

    @Override
    public List<FavoriteContainer> getAllFavorites() {
        List<FavoriteContainer> favorites = new ArrayList<>();
        favorites.addAll(getRecordedMixtapes());
        favorites.addAll(getRecordedArticles());
        // The two sorted lists are merged and sorted again; comparing the second date to the first
        // puts the newest first. Example: dates 1 and 3 compare as 3 to 1, a positive result, so
        // the item dated 3 comes first.
        Collections.sort(favorites, new Comparator<FavoriteContainer>() {
            @Override
            public int compare(FavoriteContainer favoriteContainer, FavoriteContainer otherFavoriteContainer) {
                return otherFavoriteContainer.getAddedDate().compareTo(favoriteContainer.getAddedDate());
            }
        });

        return favorites;
    }

    @Override
    public List<SearchResultItem> setFavoriteSearchResultItems(List<SearchResultItem> searchResultItems) {
        List<MixtapeContainer> mixtapeContainers = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        // An item that is both a MixtapeContainer and an Article goes into both lists and is
        // updated by both passes.
        for (SearchResultItem searchResultItem: searchResultItems) {
            if (searchResultItem instanceof MixtapeContainer) {
                mixtapeContainers.add((MixtapeContainer) searchResultItem);
            }
            if (searchResultItem instanceof Article) {
                articles.add((Article) searchResultItem);
            }
        }
        // Both passes mutate the shared objects, so the original list comes back updated, in its
        // original order.
        setLocalPaths(mixtapeContainers);
        setFavoriteArticles(articles);

        return searchResultItems;
    }
}
