/*
 * Checks the settings screen opened from the left menu. openSettings taps the menu's settings
 * entry and builds the ModalActivity it starts. row finds a setting by its displayed title, so the
 * tests hold whatever order the list uses. rowAt scrolls to a position and waits for its view
 * holder. The tests cover the three toggles and their saved state, the guide, terms, mail and
 * rating rows, and logout, using UserAccountTest's helpers for dialogs, started intents and
 * sign-up.
 */
package be.galtavia.mediaz.ui.user_settings;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.model.enums.SettingsScreen;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.root.UserSettingsContainer;
import be.galtavia.mediaz.ui.base.ModalActivity;
import be.galtavia.mediaz.ui.bridge_web_view.BridgeWebViewActivity;
import be.galtavia.mediaz.ui.home.HomeActivity;
import be.galtavia.mediaz.ui.user.UserAccountTest;
import be.galtavia.mediaz.ui.wizard.WizardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen as the left menu opens it (in ModalActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {

    @Test
    public void theTogglesChangeTheUserSettings() {
        Host.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentActivity settings = openSettings(home);
        UserSettingsContainer userSettings = Application.getApplicationComponent().userSettingsContainer();
        // The starting values are read rather than assumed, so the test holds whatever the
        // defaults are.
        boolean autoPlay = userSettings.isAutoPlayEnabled();
        boolean push = userSettings.arePushNotificationsEnabled();
        boolean alert = userSettings.isConnectivityAlertEnabled();

        row(settings, SettingsScreen.AUTO_PLAY).performClick();
        row(settings, SettingsScreen.PUSH_NOTIFICATIONS).performClick();
        row(settings, SettingsScreen.CONNECTIVITY_ALERT).performClick();
        assertEquals(!autoPlay, userSettings.isAutoPlayEnabled());
        assertEquals(!push, userSettings.arePushNotificationsEnabled());
        assertEquals(!alert, userSettings.isConnectivityAlertEnabled());

        // Tapping auto play again must restore it. That checks one toggle in both directions while
        // the other two stay flipped.
        row(settings, SettingsScreen.AUTO_PLAY).performClick();
        assertEquals(autoPlay, userSettings.isAutoPlayEnabled());
        // Saved: a container read afresh from the app's data sees the changes.
        UserSettingsContainer saved = new UserSettingsContainer(settings.getApplicationContext());
        assertEquals(autoPlay, saved.isAutoPlayEnabled());
        assertEquals(!push, saved.arePushNotificationsEnabled());
        assertEquals(!alert, saved.isConnectivityAlertEnabled());
    }

    @Test
    public void theOtherRowsOpenTheGuideTheTermsTheMailAndTheSurvey() {
        Host.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentActivity settings = openSettings(home);
        SettingsContainer remote = Application.getApplicationComponent().settingsContainer();
        // While signed out, no row may carry the logout title.
        assertFalse(titles(settings).contains(settings.getString(R.string.settings_logout)));
        String about = ((TextView) row(settings, SettingsScreen.ABOUT).findViewById(R.id.text)).getText().toString();
        // The about row's text must include the app's version name.
        assertTrue(about, about.contains(Application.getAppVersionName()));

        row(settings, SettingsScreen.USER_GUIDE).performClick();
        // The guide row must start WizardActivity; started fails the test if it does not.
        UserAccountTest.started(settings, WizardActivity.class);
        row(settings, SettingsScreen.CGU).performClick();
        // The terms row starts an intent whose data string is the configured CGU url.
        assertEquals(remote.getCguUrl(), shadowOf(settings).getNextStartedActivity().getDataString());
        // A second bug report carries the same message: the device details are added once.
        List<String> messages = new ArrayList<>();
        // Each pass taps contact us, confirms with yes, and reads the mail's recipient and text.
        // It then waits until the dialog fragment is gone, so the next pass does not find the old
        // dialog.
        for (int report = 0; report < 2; report++) {
            row(settings, SettingsScreen.CONTACT_US).performClick();
            UserAccountTest.dialog(settings, "YesNoDialogFragment").findViewById(R.id.yes).performClick();
            Intent mail = shadowOf(settings).getNextStartedActivity();
            assertEquals(remote.getBugMailData().getEmailAddress(), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            messages.add(mail.getStringExtra(Intent.EXTRA_TEXT));
            Host.waitFor(() -> settings.getSupportFragmentManager().findFragmentById(R.id.container)
                    .getChildFragmentManager().findFragmentByTag("YesNoDialogFragment") == null);
        }
        assertEquals(messages.get(0), messages.get(1));
        row(settings, SettingsScreen.RATE_APP).performClick();
        // In the rating dialog, no leads to BridgeWebViewActivity with the survey url in
        // EXTRA_URL.
        UserAccountTest.dialog(settings, "YesNoDialogFragment").findViewById(R.id.no).performClick();
        assertEquals(remote.getRatingSurveyQualifioUrl(),
                UserAccountTest.started(settings, BridgeWebViewActivity.class).getStringExtra("EXTRA_URL"));
    }

    @Test
    public void logoutReturnsToTheSignedOutMenu() {
        Host.start();
        UserAccountTest.signedUp("eve@example.com", "pass1", "Eve");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView userName = UserAccountTest.leftMenuHeader(home.get()).findViewById(R.id.user_name);
        // The header must show the signed-up first name before settings is opened, so logout
        // starts from a signed-in menu.
        Host.waitFor(() -> "Eve".contentEquals(userName.getText()));

        FragmentActivity settings = openSettings(home.get());
        row(settings, SettingsScreen.LOGOUT).performClick();
        UserAccountTest.dialogButton(settings).performClick();
        // Logout answers with a yes/no dialog, and after yes the settings screen finishes
        // asynchronously.
        Host.waitFor(settings::isFinishing);

        // Resuming home refreshes the header, which must then show the left_menu_login string.
        home.pause().resume();
        Host.waitFor(() -> home.get().getString(R.string.left_menu_login).contentEquals(
                ((TextView) UserAccountTest.leftMenuHeader(home.get()).findViewById(R.id.user_name)).getText()));
        assertFalse(Application.getApplicationComponent().gigyaManager().isConnected());
    }

    /** Taps the left menu's settings entry and starts the screen it asks for. */
    private static FragmentActivity openSettings(HomeActivity home) {
        RecyclerView menu = home.findViewById(R.id.left_menu_container).findViewById(R.id.list);
        // The +1 skips the header row at position 0, so menu entries follow LeftMenu's ordinal
        // order; ordinal 3 maps to adapter position 4. The tag check then confirms that the row is
        // SETTINGS.
        int position = LeftMenu.SETTINGS.ordinal() + 1;
        menu.scrollToPosition(position);
        Host.waitFor(() -> menu.findViewHolderForAdapterPosition(position) != null);
        View item = menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item);
        assertEquals(LeftMenu.SETTINGS.getLeftMenuItem(), item.getTag());
        item.performClick();
        return Robolectric.buildActivity(ModalActivity.class, UserAccountTest.started(home, ModalActivity.class)).setup().get();
    }

    private static View row(FragmentActivity settings, SettingsScreen setting) {
        // The title resource is resolved to its text and searched among the shown titles. indexOf
        // gives -1 when it is absent, and the assert reports that with the setting's name.
        int position = titles(settings).indexOf(settings.getString(setting.getSetting().getTitle()));
        assertTrue(setting + " shown", position >= 0);
        return rowAt(settings, position);
    }

    /** The titles the settings list shows, in order. */
    private static List<String> titles(FragmentActivity settings) {
        RecyclerView list = settings.findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        // Each position goes through rowAt, which scrolls it into view, so titles of rows that
        // start off screen are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) rowAt(settings, i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static View rowAt(FragmentActivity settings, int position) {
        RecyclerView list = settings.findViewById(R.id.list);
        // Scrolling and then polling ensures the holder is bound before itemView is read; without
        // it, an off-screen position would give null.
        list.scrollToPosition(position);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
