/*
 * Checks the search flow from the home screen. The top bar's search button opens the field, typing
 * "rock" fills the suggestion list, and tapping the first suggestion starts SearchResultsActivity.
 * That activity is built from the intent home started, and its count text and adapter must both
 * report six items.
 */
package be.galtavia.mediaz.ui.search;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.ui.home.HomeActivity;
import be.galtavia.mediaz.ui.search_results.SearchResultsActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void typedWordShowsSuggestionsAndASuggestionListsItsResults() {
        Host.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.top_bar).findViewById(R.id.search).performClick();
        RecyclerView suggestions = (RecyclerView) home.findViewById(R.id.results);
        ((EditText) home.findViewById(R.id.search_field)).setText("rock");
        // Suggestions arrive asynchronously after the text change, so a first child is polled for
        // before its text is read.
        Host.waitFor(() -> suggestions.getChildCount() > 0);
        assertEquals("rock", ((TextView) suggestions.getChildAt(0).findViewById(R.id.text)).getText().toString());

        // Earlier recorded starts are cleared so that getNextStartedActivity returns the one this
        // suggestion tap causes.
        shadowOf(home).clearNextStartedActivities();
        suggestions.getChildAt(0).performClick();
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView count = (TextView) results.findViewById(R.id.results);
        // The count text stays empty until the first page arrives, so it is polled before being
        // compared.
        Host.waitFor(() -> count.getText().length() > 0);
        // The stand-in holds six items whose title or tags hold "rock": one page, without a loading row.
        assertEquals("6 results", count.getText().toString());
        assertEquals(6, ((RecyclerView) results.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
