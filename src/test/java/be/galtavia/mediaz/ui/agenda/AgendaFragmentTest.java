/*
 * Tests the agenda screen, opened from home's left menu, against the local ApiServer. Expected
 * titles are fetched straight from the server's agenda/eventList endpoint and compared with the
 * titles the list renders. The list is read by forcing a measure and layout tall enough to bind
 * every row, and showing the list's end in this way makes the screen ask for its next page.
 * Another test checks that a row's detail screen matches the one opened by
 * AgendaFragment.openEvent with the same id. A third stops and restarts the server to drive the
 * switcher through error, retry and a failed later page.
 */
package be.galtavia.mediaz.ui.agenda;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.ui.MediaScreens;
import be.galtavia.mediaz.ui.detailed_event.DetailedEventActivity;
import be.galtavia.mediaz.ui.home.HomeActivity;
import stub.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgendaFragmentTest {

    /**
     * Page length the agenda is expected to request. The first read shows at most this many rows,
     * and a failed second page leaves exactly this many.
     */
    private static final int PAGE_SIZE = 10;

    @Test
    public void agendaFromTheLeftMenuListsTheEventsNotEndedByNowPageByPage() throws Exception {
        Host.start();
        // Fetched before the screen opens, in a single request with limit=100. It therefore covers
        // every event as long as the server has at most 100.
        List<String> upcoming = upcomingTitles();
        RecyclerView list = openAgenda(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // Waits until the first page has been bound.
        Host.waitFor(() -> list.getAdapter().getItemCount() > 1);

        // Showing the list's end asks for the next page.
        assertEquals(upcoming.subList(0, Math.min(PAGE_SIZE, upcoming.size())), titles(list));
        // The titles(list) call above laid out the whole first page, which asked for the next one.
        // For example, 14 upcoming events give a first read of 10 rows and then a total of 14.
        Host.waitFor(() -> list.getAdapter().getItemCount() == upcoming.size());
        assertEquals(upcoming, titles(list));
    }

    @Test
    public void eventOpenedFromTheListShowsWhatTheEventOpenedByItsIdShows() {
        Host.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = openAgenda(home);
        Host.waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The title of row 0 is kept so the screen opened by id can be matched against it.
        String first = titles(list).get(0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wrapper).performClick();
        Intent fromList = shadowOf(home).getNextStartedActivity();
        // Built from the row's intent, which carries the whole Event as EXTRA_EVENT.
        DetailedEventActivity listed = Robolectric.buildActivity(DetailedEventActivity.class, fromList).setup().get();

        AgendaFragment agenda = (AgendaFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // openEvent gets only the id, so the title is awaited below before the two screens are
        // compared.
        agenda.openEvent(((Event) fromList.getParcelableExtra("EXTRA_EVENT")).getId());
        DetailedEventActivity byId = Robolectric.buildActivity(DetailedEventActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Host.waitFor(() -> ((TextView) byId.findViewById(R.id.title)).length() > 0);

        // Both screens must match view by view: visibility, text and any String tag, as details()
        // records them.
        assertEquals(details(listed), details(byId));
        assertEquals(first, ((TextView) byId.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void failedFirstPageIsRetriedAndAFailedLaterPageKeepsTheList() {
        Host.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The server is stopped before the screen opens, so the first page fails.
        ApiServer.stop();
        try {
            RecyclerView list = openAgenda(home);
            ViewAnimator switcher = (ViewAnimator) home.findViewById(R.id.switcher);
            // Child 2 is what the switcher shows after the first page fails; the retry button is
            // pressed on it below.
            Host.waitFor(() -> switcher.getDisplayedChild() == 2);

            ApiServer.start();
            home.findViewById(R.id.retry_button).performClick();
            // Child 0 is the list, shown once the retried page arrives.
            Host.waitFor(() -> switcher.getDisplayedChild() == 0);

            // With the server down again, the layout in titles(list) asks for page two, which
            // fails. The list must keep its ten rows, and the switcher must stay on child 0.
            ApiServer.stop();
            titles(list);
            Host.waitFor(() -> list.getAdapter().getItemCount() == PAGE_SIZE);
            assertEquals(0, switcher.getDisplayedChild());
        } finally {
            // The server is restarted in finally, so a failing assertion does not leave it down
            // for later tests.
            ApiServer.start();
        }
    }

    private static RecyclerView openAgenda(HomeActivity home) {
        // Fails at once if the agenda entry shows some other fragment.
        assertTrue(MediaScreens.tapLeftMenu(home, LeftMenu.AGENDA) instanceof AgendaFragment);
        return home.findViewById(R.id.container).findViewById(R.id.list);
    }

    /** Lays the whole list out, as a scroll to its end would, and reads its event titles. */
    private static List<String> titles(RecyclerView list) {
        // An exact width of 1080 and a height of up to 100000 let the RecyclerView lay out every
        // row at once instead of one screenful. Child views that have no title view are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The stand-in's events that have not ended by now, soonest first, as the list shows their titles. */
    private static List<String> upcomingTitles() throws Exception {
        try (Reader reader = new InputStreamReader(new URL(ApiServer.baseUrl() + "agenda/eventList?limit=100").openStream(),
                StandardCharsets.UTF_8)) {
            // Titles are upper-cased to match the list, so "Jazz night" is expected as "JAZZ
            // NIGHT". The server's order is kept.
            return StreamSupport.stream(new JsonParser().parse(reader).getAsJsonArray().spliterator(), false)
                    .map(event -> event.getAsJsonObject().get("title").getAsString().toUpperCase())
                    .collect(Collectors.toList());
        }
    }

    private static List<String> details(DetailedEventActivity event) {
        List<String> details = new ArrayList<>();
        // Each of these views is cast to TextView, so a change of view type in
        // DetailedEventActivity fails the test with a ClassCastException.
        for (int id : new int[]{R.id.date, R.id.time, R.id.title, R.id.stamp, R.id.location, R.id.description,
                R.id.email, R.id.know_more, R.id.event}) {
            TextView view = (TextView) event.findViewById(id);
            // Visibility is written as its int value, so a visible title with no String tag gives
            // "0 JAZZ NIGHT" and a gone view gives "8 " followed by its text.
            details.add(view.getVisibility() + " " + view.getText() + (view.getTag() instanceof String ? " " + view.getTag() : ""));
        }
        ViewGroup tags = (ViewGroup) event.findViewById(R.id.tags_container);
        // Tag labels are appended in view order, so a change in tag order also counts as a
        // difference.
        for (int i = 0; i < tags.getChildCount(); i++) {
            details.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return details;
    }
}
