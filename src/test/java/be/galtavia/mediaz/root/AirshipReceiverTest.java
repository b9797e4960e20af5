/*
 * Sends the push library's opened-push broadcast with a link and checks that HomeActivity is
 * started with that link as its data. It then follows the link to its screen. One test delivers
 * the intent to a running HomeActivity, and the other launches HomeActivity with it. Each test
 * then builds the detail activity from the intent HomeActivity started and waits for its text.
 */
package be.galtavia.mediaz.root;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.ui.agenda.AgendaFragment;
import be.galtavia.mediaz.ui.detailed_article.DetailedArticleActivity;
import be.galtavia.mediaz.ui.detailed_event.DetailedEventActivity;
import be.galtavia.mediaz.ui.home.HomeActivity;
import be.galtavia.mediaz.ui.user.UserAccountTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An opened push, as Urban Airship broadcasts it, opens the screen of its link.
 */
@RunWith(RobolectricTestRunner.class)
public class AirshipReceiverTest {

    @Test
    public void aPushWithAnArticleLinkOpensThatArticle() {
        Host.start();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Intent opened = openPush("https://www.mediaz.example/mediaz/article/detail?id=a04");

        // The running HomeActivity (singleTask) gets the link as a new intent.
        home.pause().newIntent(opened).resume();
        // Robolectric records started activities without running them, so the detail screen is
        // built here from the started intent.
        Activity article = Robolectric.buildActivity(DetailedArticleActivity.class,
                UserAccountTest.started(home.get(), DetailedArticleActivity.class)).setup().get();
        // Polls, since the text only appears once the detail has loaded.
        Host.waitFor(() -> shows(article.getWindow().getDecorView(), "Five festivals to book now"));
    }

    @Test
    public void aPushWithAnEventsLinkOpensTheAgendaAndThatEvent() {
        Host.start();
        Intent opened = openPush("https://www.mediaz.example/mediaz/events/detail?id=e03");

        // The app was not running: the link starts it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        // The events link selects the agenda screen before any detail opens.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AgendaFragment);
        Activity event = Robolectric.buildActivity(DetailedEventActivity.class,
                UserAccountTest.started(home, DetailedEventActivity.class)).setup().get();
        Host.waitFor(() -> shows(event.getWindow().getDecorView(), "Christmas Soul Party"));
    }

    /** Sends the broadcast of an opened push holding this link; returns the activity it starts. */
    private static Intent openPush(String url) {
        android.app.Application application = RuntimeEnvironment.getApplication();
        // The category and package are the app's own, so the broadcast is delivered to this app's
        // receiver.
        application.sendBroadcast(new Intent("com.urbanairship.push.OPENED")
                .addCategory(application.getPackageName())
                .setPackage(application.getPackageName())
                .putExtra("url", url));
        // Gives the receiver time to run and start its activity.
        Host.settle(50);
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // The link travels unchanged as the intent's data URI.
        assertEquals(url, started.getDataString());
        return started;
    }

    private static boolean shows(View view, String text) {
        // Locale.ROOT keeps lowercasing the same whatever the default locale is, so the match is
        // case-insensitive everywhere.
        if (view instanceof TextView && ((TextView) view).getText().toString().toLowerCase(Locale.ROOT)
                .contains(text.toLowerCase(Locale.ROOT)) && view.isShown()) {
            return true;
        }
        // Searches depth-first and stops at the first matching view.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
