/*
 * Robolectric tests that open DetailedEventActivity through its own startActivity helper after
 * Host.start(), then check two outcomes. With an unknown id, a yes/no dialog appears that can't be
 * cancelled, and its yes button finishes the activity. With a known event, each link reached by a
 * tap (location, e-mail span, two pages, share, first tag) starts the expected intent. The helper
 * open replays the intent that startActivity records, next takes the activity's next started
 * intent, and dialog finds the dialog inside the container fragment.
 */
package be.galtavia.mediaz.ui.detailed_event;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.search_results.SearchResultsActivity;
import stub.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailedEventTest {

    @Test
    public void unknownIdShowsTheErrorDialogWhoseButtonClosesTheEvent() {
        Host.start();
        DetailedEventActivity event = open("unknown");
        // Host.waitFor holds the test until the predicate is true, so the dialog calls below never
        // run against a null result.
        Host.waitFor(() -> dialog(event) != null);

        // A dialog that isn't cancelable is dismissed by neither back nor an outside touch, so the
        // test closes it through its yes button.
        assertFalse(dialog(event).isCancelable());
        dialog(event).getDialog().findViewById(R.id.yes).performClick();
        assertTrue(event.isFinishing());
    }

    @Test
    public void eventOpensItsMapMailWebsiteLinkShareAndTagSearch() {
        Host.start();
        DetailedEventActivity event = open("e02");
        // A non-empty title shows the event has loaded, and the taps below read the loaded data.
        Host.waitFor(() -> ((TextView) event.findViewById(R.id.title)).length() > 0);

        event.findViewById(R.id.location).performClick();
        // The location tap sends a geo URI: latitude and longitude, then a query that joins name,
        // street, postcode and city with commas.
        assertEquals("geo:50.632599,5.579700?q=Riverside Arena,Quai du Fleuve 8,4000,Liege", next(event).getData().toString());

        TextView email = (TextView) event.findViewById(R.id.email);
        Spanned text = (Spanned) email.getText();
        // The address is reached as the first ClickableSpan in the view's Spanned text, and its
        // onClick is called with the view, as a real tap would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(email);
        assertEquals("events@mediaz.example", next(event).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        event.findViewById(R.id.know_more).performClick();
        assertEquals(ApiServer.baseUrl() + "pages/events.html", next(event).getDataString());
        event.findViewById(R.id.event).performClick();
        assertEquals(ApiServer.baseUrl() + "pages/tickets.html", next(event).getDataString());

        event.findViewById(R.id.share).performClick();
        // The started intent carries the real share intent in EXTRA_INTENT, the way a chooser
        // intent does, so the text is read from that inner intent.
        Intent share = next(event).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ApiServer.baseUrl() + "mediaz/events/detail?id=e02", share.getStringExtra(Intent.EXTRA_TEXT));

        ((ViewGroup) event.findViewById(R.id.tags_container)).getChildAt(0).performClick();
        // The tag search is started for a result, so it sits in the result queue, not the one
        // next() reads; the tag travels in EXTRA_SEARCH_PARAM.
        ShadowActivity.IntentForResult search = shadowOf(event).getNextStartedActivityForResult();
        assertEquals(SearchResultsActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals("concert", search.intent.getStringExtra("EXTRA_SEARCH_PARAM"));
    }

    /**
     * startActivity only records the intent on the application's shadow; building the activity
     * from that same intent gives it the extras the app passes, and setup() runs it up to resumed.
     */
    private static DetailedEventActivity open(String eventId) {
        Application application = RuntimeEnvironment.getApplication();
        DetailedEventActivity.startActivity(application, eventId);
        return Robolectric.buildActivity(DetailedEventActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
    }

    private static Intent next(DetailedEventActivity event) {
        // getNextStartedActivity removes the intent it returns, so each call sees the intent
        // started by the tap just before it.
        return shadowOf(event).getNextStartedActivity();
    }

    private static YesNoDialogFragment dialog(DetailedEventActivity event) {
        // The dialog is a child of the fragment in R.id.container, so it is looked up in that
        // fragment's child manager by tag; findFragmentByTag returns null until it is added.
        return (YesNoDialogFragment) event.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentByTag("YesNoDialogFragment");
    }
}
