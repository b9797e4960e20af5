package be.galtavia.mediaz.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sollevia.gigya.GigyaManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.home.HomeActivity;
import be.galtavia.mediaz.ui.widget.SquareButtonsContainer;
import stub.api.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The steps a user takes to reach the media screens from the app's start (the launcher activity,
 * its left menu, the activities it starts), for the tests of those screens.
 */
public final class MediaScreens {

    private MediaScreens() {
    }

    /** Starts the app on its launcher activity. */
    public static ActivityController<HomeActivity> launch() {
        Host.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup();
    }

    /** Taps the entry's row in the left menu and returns the screen then shown by the home. */
    public static Fragment tapLeftMenu(HomeActivity home, LeftMenu entry) {
        RecyclerView menu = home.findViewById(R.id.left_menu_container).findViewById(R.id.list);
        String title = home.getString(entry.getLeftMenuItem().getTitle());
        for (int position = 1; position < menu.getAdapter().getItemCount(); position++) {
            View row = row(menu, position);
            if (title.equals(text(row, R.id.title))) {
                row.findViewById(R.id.item).performClick();
                return home.getSupportFragmentManager().findFragmentById(R.id.container);
            }
        }
        throw new AssertionError("No " + title + " in the left menu");
    }

    /** Creates, as Android does, the activity that the running one has just started. */
    public static <T extends Activity> ActivityController<T> started(ActivityController<? extends Activity> from, Class<T> activityClass) {
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(activityClass.getName())) {
            throw new AssertionError(activityClass.getSimpleName() + " was not started, but " + intent);
        }
        from.pause();
        ActivityController<T> next = Robolectric.buildActivity(activityClass, intent).setup();
        from.stop();
        return next;
    }

    /** The list of a screen whose switcher leaves its loading child once loaded. */
    public static RecyclerView loadedList(View screen) {
        ViewAnimator switcher = screen.findViewById(R.id.switcher);
        Host.waitFor(() -> switcher.getDisplayedChild() != 1);
        return screen.findViewById(R.id.list);
    }

    /** The row shown at that position, once the list has scrolled to it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int textViewId) {
        return ((TextView) row.findViewById(textViewId)).getText().toString();
    }

    public static View squareButton(View row, SquareButtonsContainer.SquareButtonType type) {
        return ((SquareButtonsContainer) row.findViewById(R.id.square_buttons_container)).getButton(type);
    }

    /** What the API stand-in answers to a GET of that path and query. */
    public static JsonArray standIn(String pathAndQuery) {
        try (Reader reader = new InputStreamReader(new URL("http://127.0.0.1:" + ApiServer.PORT + "/" + pathAndQuery).openStream(), "UTF-8")) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new account, which signs the user in. */
    public static void signIn() {
        GigyaManager<?, ?, ?> gigya = Application.getApplicationComponent().gigyaManager();
        gigya.register("listener@example.com", "Secret-123", gigya.initRegister().blockingGet(), null).blockingGet();
    }
}
