/*
 * Robolectric tests of HomeActivity, each built fresh after Host.start(). The first test checks
 * that the news feed's first page fills from the API and that the next page loads on scroll. Other
 * tests check that a left-menu choice either replaces the fragment in R.id.container or launches
 * ModalActivity, and that an advice dialog shows only on the first visit to the alarms. The last
 * test checks that WizardActivity opens on the first launch only. container returns whatever
 * fragment sits in R.id.container.
 */
package be.galtavia.mediaz.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.ui.MediaScreens;
import be.galtavia.mediaz.ui.alarm_overview.AlarmOverViewFragment;
import be.galtavia.mediaz.ui.base.ModalActivity;
import be.galtavia.mediaz.ui.mixtape.MixtapeFragment;
import be.galtavia.mediaz.ui.news_feed.NewsFeedFragment;
import be.galtavia.mediaz.ui.wizard.WizardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsWithTheNewsFeedFilledFromTheApiAndPagesOnScroll() {
        Host.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(container(activity) instanceof NewsFeedFragment);
        RecyclerView newsFeed = activity.findViewById(R.id.container).findViewById(R.id.list);
        // The live show card, the first page of the stand-in's 13 highlights, the loading row.
        Host.waitFor(() -> newsFeed.getAdapter().getItemCount() == 12 && newsFeed.getAdapter().getItemViewType(0) == 0);
        // Position 1 holds the first highlight, after the card; lower-casing keeps the check
        // independent of how the title is cased on screen.
        TextView firstTitle = newsFeed.getLayoutManager().findViewByPosition(1).findViewById(R.id.title);
        assertEquals("new album announced for the spring", firstTitle.getText().toString().toLowerCase());

        // Showing position 11, the loading row, asks for the next page.
        newsFeed.scrollToPosition(11);
        // The last page arrives and the loading row goes.
        Host.waitFor(() -> newsFeed.getAdapter().getItemCount() == 14);
    }

    @Test
    public void leftMenuChoiceReplacesTheScreenOrOpensAModal() {
        Host.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tutorial of the first launch.
        shadowOf(activity).getNextStartedActivity();
        // Opens the left menu before tapping its entries.
        activity.findViewById(R.id.menu).performClick();

        MediaScreens.tapLeftMenu(activity, LeftMenu.MIXTAPE);
        assertTrue(container(activity) instanceof MixtapeFragment);
        assertEquals(activity.getString(R.string.left_menu_mixtape), ((TextView) activity.findViewById(R.id.top_bar).findViewById(R.id.title)).getText().toString());

        // Web radios open in a modal screen over this one.
        MediaScreens.tapLeftMenu(activity, LeftMenu.WEBRADIO);
        assertTrue(container(activity) instanceof MixtapeFragment);
        // Taking the tutorial intent first is why this next started intent is the modal one.
        assertEquals(ModalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstVisitToTheAlarmsShowsTheAdviceOnce() {
        Host.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        MediaScreens.tapLeftMenu(activity, LeftMenu.ALARM);
        assertTrue(container(activity) instanceof AlarmOverViewFragment);
        // Idling the main looper runs work posted by the alarms screen, so the dialog is added
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment advice = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("YesNoDialogFragment");
        assertNotNull(advice);
        advice.dismiss();
        // dismiss removes the fragment asynchronously, so the test waits until the tag finds
        // nothing.
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("YesNoDialogFragment") == null);

        MediaScreens.tapLeftMenu(activity, LeftMenu.HOME);
        // Leaving and coming back: no dialog this time shows the first visit is remembered.
        MediaScreens.tapLeftMenu(activity, LeftMenu.ALARM);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("YesNoDialogFragment"));
    }

    @Test
    public void firstLaunchOpensTheTutorialAndASecondDoesNot() {
        Host.start();
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent tutorial = shadowOf(first).getNextStartedActivity();
        assertEquals(WizardActivity.class.getName(), tutorial.getComponent().getClassName());
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, tutorial).setup().get();
        // The tutorial has 8 pages.
        assertEquals(8, ((ViewPager) wizard.findViewById(R.id.pager)).getAdapter().getCount());

        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first launch is remembered within the test, so the second activity starts nothing
        // and getNextStartedActivity returns null.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    private static Object container(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
