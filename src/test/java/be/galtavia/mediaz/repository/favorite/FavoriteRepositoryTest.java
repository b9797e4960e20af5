/*
 * Records two articles and a mixtape through the FavoriteRepository that the module builds from
 * the app context. It then checks the listing order, the article-only list, the favourite flag on
 * matching articles, and deletion. Pauses between records make each record's stored time differ.
 */
package be.galtavia.mediaz.repository.favorite;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.FavoriteContainer;
import be.galtavia.mediaz.root.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Favourites kept in the app's Realm, through the repository that the favourites screens get. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteRepositoryTest {

    @Test
    public void favouritesAreRecordedListedNewestFirstAndDeleted() {
        FavoriteRepository favorites = new FavoriteRepositoryModule()
                .favoritesRepository(Application.getApplicationComponent().context());
        Article older = article("a1");
        MediaOnDemand mixtape = new MediaOnDemand();
        mixtape.setId("m1");
        mixtape.setType(MediaOnDemand.Type.AUDIO);
        mixtape.setDownloadUrl("http://127.0.0.1/m1.mp3");

        favorites.recordArticle(older);
        // Without this pause, two records could share a timestamp and their newest-first order
        // would not be fixed by time.
        nextMillisecond();
        favorites.recordMixtape(mixtape);
        nextMillisecond();
        favorites.recordArticle(article("a2"));
        // Recording the same mixtape again keeps the one favourite.
        favorites.recordMixtape(mixtape);

        assertEquals(Arrays.asList("a2", "m1", "a1"), ids(favorites.getAllFavorites()));
        // Only articles are listed here, in the same newest-first order.
        assertEquals(Arrays.asList("a2", "a1"), ids(favorites.getRecordedArticles()));
        Article listed = article("a1");
        // A new object with the same id is marked, so the match is by id, not by instance.
        favorites.setFavoriteArticles(Collections.singletonList(listed));
        assertTrue(listed.isFavorite());

        // Returns true when a favourite was removed; the same call below returns false once it is
        // gone.
        assertTrue(favorites.deleteFavorite("m1"));
        assertTrue(favorites.deleteRecordedArticle(older));
        // Deleting through the article also clears that object's own favourite flag.
        assertFalse(older.isFavorite());
        assertFalse(favorites.deleteFavorite("m1"));
        assertEquals(Collections.singletonList("a2"), ids(favorites.getAllFavorites()));
    }

    private static Article article(String id) {
        Article article = new Article();
        article.setId(id);
        article.setTitle("Article " + id);
        article.setTags(new ArrayList<>(Collections.singletonList("music")));
        return article;
    }

    private static List<String> ids(List<FavoriteContainer> favorites) {
        List<String> ids = new ArrayList<>();
        for (FavoriteContainer favorite : favorites) {
            ids.add(favorite.getId());
        }
        return ids;
    }

    /** Favourites are dated to the millisecond; the next one must come later. */
    private static void nextMillisecond() {
        long now = new Date().getTime();
        // Busy-waits, yielding, until the clock moves past the millisecond it started in.
        while (new Date().getTime() == now) {
            Thread.yield();
        }
    }
}
