/*
 * Checks paging in SearchResultsActivity for a tag search. startTagSearch builds the activity for
 * a TAG search and waits for the count text. scrollToLastRow shows the last row and waits for the
 * adapter count to change, because showing the loading row asks for the next page. The tests cover
 * paging up to the total, narrowing to one type through a tab, and failures while ApiServer is
 * stopped.
 */
package be.galtavia.mediaz.ui.search_results;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import stub.api.ApiServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsFragmentTest {

    // The stand-in tags 24 items "music" (2 articles, 14 medias, 8 events); pages hold 10 items.

    @Test
    public void tagSearchListsItsItemsWithTheCountAndPagesUpToTheTotal() {
        SearchResultsActivity activity = startTagSearch("music");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        assertEquals("24 results", ((TextView) activity.findViewById(R.id.results)).getText().toString());
        // Ten items and the loading row, which asks for the next page once shown.
        assertEquals(11, list.getAdapter().getItemCount());
        scrollToLastRow(list);
        // 21 is twenty items plus the loading row after the second page.
        assertEquals(21, list.getAdapter().getItemCount());
        scrollToLastRow(list);
        // The last page: the 24 items and no loading row.
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void tabNarrowsResultsToOneTypeOnEveryPage() {
        SearchResultsActivity activity = startTagSearch("music");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        TextView count = (TextView) activity.findViewById(R.id.results);
        // tab_mod narrows the results to one type. The count becomes 14 and the first page again
        // shows ten items plus the loading row. One more page then gives exactly 14 rows, with no
        // loading row.
        activity.findViewById(R.id.tab_mod).performClick();
        Host.waitFor(() -> count.getText().toString().equals("14 results"));
        assertEquals(11, list.getAdapter().getItemCount());
        scrollToLastRow(list);
        assertEquals(14, list.getAdapter().getItemCount());
        // Rows 1 to 13 must share row 0's view type, so the second page is narrowed as well as the
        // first.
        for (int i = 1; i < 14; i++) {
            assertEquals(list.getAdapter().getItemViewType(0), list.getAdapter().getItemViewType(i));
        }
    }

    @Test
    public void failedFirstPageShowsTheErrorAndAFailedLaterPageEndsThePaging() {
        Host.start();
        // The server is stopped before the activity is built, so the first page request fails and
        // the retry view appears.
        ApiServer.stop();
        try {
            SearchResultsActivity activity = Robolectric.buildActivity(SearchResultsActivity.class,
                    SearchResultsActivity.createIntent(RuntimeEnvironment.getApplication(), "music", SearchResultsActivity.SearchType.TAG)).setup().get();
            View error = activity.findViewById(R.id.retry);
            Host.waitFor(() -> error.getVisibility() == View.VISIBLE);

            ApiServer.start();
            // With the server back, tab_all asks for the first page again. Eleven rows mean the
            // page loaded, and the error view must then be gone.
            activity.findViewById(R.id.tab_all).performClick();
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
            Host.waitFor(() -> list.getAdapter().getItemCount() == 11);
            assertEquals(View.GONE, error.getVisibility());

            // The loading row goes and the ten items stay.
            ApiServer.stop();
            // The next-page request fails, and the count drops from 11 to 10 because the loading
            // row is removed and no more pages are asked for.
            scrollToLastRow(list);
            assertEquals(10, list.getAdapter().getItemCount());
            assertEquals(View.GONE, error.getVisibility());
        } finally {
            // Restarting in finally leaves the server running for later tests even when an
            // assertion above fails.
            ApiServer.start();
        }
    }

    private static SearchResultsActivity startTagSearch(String tag) {
        Host.start();
        SearchResultsActivity activity = Robolectric.buildActivity(SearchResultsActivity.class,
                SearchResultsActivity.createIntent(RuntimeEnvironment.getApplication(), tag, SearchResultsActivity.SearchType.TAG)).setup().get();
        TextView count = (TextView) activity.findViewById(R.id.results);
        // A non-empty count means the first page has arrived before the caller reads the list.
        Host.waitFor(() -> count.getText().length() > 0);
        return activity;
    }

    private static void scrollToLastRow(RecyclerView list) {
        // The count is taken before scrolling so the wait ends on any change. That covers growth
        // when a page is added and shrinking when the loading row is dropped, as in the failure
        // test.
        int itemCount = list.getAdapter().getItemCount();
        list.scrollToPosition(itemCount - 1);
        Host.waitFor(() -> list.getAdapter().getItemCount() != itemCount);
    }
}
