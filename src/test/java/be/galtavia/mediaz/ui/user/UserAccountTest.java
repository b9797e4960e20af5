/*
 * Drives the account screens end to end and supplies helpers that other tests reuse. Each screen
 * hand-off works the same way. The intent is taken from the caller's shadow with started, the next
 * activity is built from it, and its result code goes back to the caller through receiveResult.
 * type and press fill CapitalizedHintTextInputLayout fields and tap LoadingButton wrappers. dialog
 * polls the container fragment's child fragment manager for a dialog by tag. signedUp registers
 * through the Gigya manager directly, so tests that need an account skip the sign-up screens.
 */
package be.galtavia.mediaz.ui.user;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.sollevia.gigya.GigyaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.home.HomeActivity;
import be.galtavia.mediaz.ui.user.connection.ConnectionActivity;
import be.galtavia.mediaz.ui.user.password_forgotten.PasswordForgottenActivity;
import be.galtavia.mediaz.ui.user.profile.ProfileActivity;
import be.galtavia.mediaz.ui.user.sign_in.SignInActivity;
import be.galtavia.mediaz.ui.user.sign_up.SignUpActivity;
import be.galtavia.mediaz.ui.widget.CapitalizedHintTextInputLayout;
import be.galtavia.mediaz.ui.widget.ProfileEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens as the left menu's header opens them: sign up, sign in, password forgotten
 * and the profile, against the Gigya stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    @Test
    public void signUpThenSignInShowsTheFirstNameInTheLeftMenu() {
        Host.start();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // While signed out, a tap on the header must lead to ConnectionActivity, which started
        // takes below.
        leftMenuHeader(home.get()).findViewById(R.id.header).performClick();

        Intent connectionIntent = started(home.get(), ConnectionActivity.class);
        Activity connection = Robolectric.buildActivity(ConnectionActivity.class, connectionIntent).setup().get();
        press(connection, R.id.sign_up);

        Intent signUpIntent = started(connection, SignUpActivity.class);
        FragmentActivity signUp = Robolectric.buildActivity(SignUpActivity.class, signUpIntent).setup().get();
        type(signUp, R.id.email, "ann@example.com");
        type(signUp, R.id.password, "secret1");
        type(signUp, R.id.confirm_password, "secret1");
        type(signUp, R.id.first_name, "Ann");
        type(signUp, R.id.last_name, "Lee");
        press(signUp, R.id.sign_up);
        // Sign-up answers with a yes/no dialog, and its yes button must close the screen.
        dialogButton(signUp).performClick();
        assertTrue(signUp.isFinishing());
        // Once the sign-up result arrives, connection starts SignInActivity, which the next
        // started call takes.
        shadowOf(connection).receiveResult(signUpIntent, shadowOf(signUp).getResultCode(), null);

        Intent signInIntent = started(connection, SignInActivity.class);
        FragmentActivity signIn = Robolectric.buildActivity(SignInActivity.class, signInIntent).setup().get();
        type(signIn, R.id.email, "ann@example.com");
        type(signIn, R.id.password, "secret1");
        press(signIn, R.id.sign_in);
        // Sign-in completes asynchronously, so the test polls until the screen finishes.
        Host.waitFor(signIn::isFinishing);
        shadowOf(connection).receiveResult(signInIntent, shadowOf(signIn).getResultCode(), null);
        // Connection must finish as soon as the sign-in result reaches it.
        assertTrue(connection.isFinishing());

        // The test relies on pause and resume to refresh the left menu header, which then shows
        // the first name given at sign-up.
        home.pause().resume();
        Host.waitFor(() -> "Ann".contentEquals(((TextView) leftMenuHeader(home.get()).findViewById(R.id.user_name)).getText()));
    }

    @Test
    public void aWrongPasswordShowsItsError() {
        Host.start();
        // The account is made and signed in directly, then logged out, so that SignInActivity
        // opens signed out.
        signedUp("cid@example.com", "right1", "Cid");
        Application.getApplicationComponent().gigyaManager().logout().blockingAwait();
        FragmentActivity signIn = Robolectric.buildActivity(SignInActivity.class,
                SignInActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        type(signIn, R.id.email, "cid@example.com");
        type(signIn, R.id.password, "wrong1");
        press(signIn, R.id.sign_in);

        // A rejected password shows a YesNoDialogFragment with the gigya_error_403042 string. The
        // screen must stay open and the manager must stay disconnected.
        TextView message = dialog(signIn, "YesNoDialogFragment").findViewById(R.id.message);
        assertEquals(signIn.getString(R.string.gigya_error_403042), message.getText().toString());
        assertFalse(signIn.isFinishing());
        assertFalse(Application.getApplicationComponent().gigyaManager().isConnected());
    }

    @Test
    public void theForgottenPasswordScreenHandsItsEmailBackToSignIn() {
        Host.start();
        signedUp("dan@example.com", "pass1", "Dan");
        FragmentActivity signIn = Robolectric.buildActivity(SignInActivity.class,
                SignInActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        signIn.findViewById(R.id.password_forgotten).performClick();

        Intent forgottenIntent = started(signIn, PasswordForgottenActivity.class);
        FragmentActivity forgotten = Robolectric.buildActivity(PasswordForgottenActivity.class, forgottenIntent).setup().get();
        type(forgotten, R.id.email, "dan@example.com");
        press(forgotten, R.id.send_email);
        dialogButton(forgotten).performClick();
        assertTrue(forgotten.isFinishing());
        // The forgotten-password screen's result intent carries the typed email, and sign-in
        // writes it into its own email field.
        shadowOf(signIn).receiveResult(forgottenIntent, shadowOf(forgotten).getResultCode(), shadowOf(forgotten).getResultIntent());
        assertEquals("dan@example.com", ((CapitalizedHintTextInputLayout) signIn.findViewById(R.id.email)).getText());
    }

    @Test
    public void aProfileEditWithAPhotoIsSavedAndReadBack() throws Exception {
        Host.start();
        signedUp("bob@example.com", "pass1", "Bob");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        leftMenuHeader(home.get()).findViewById(R.id.header).performClick();

        FragmentActivity profile = Robolectric.buildActivity(ProfileActivity.class, started(home.get(), ProfileActivity.class)).setup().get();
        profile.findViewById(R.id.user_picture).performClick();
        // In the picture chooser, the no button is the one that starts an ACTION_GET_CONTENT pick,
        // taken here by the action-based started.
        dialog(profile, "UserPictureChooserDialogFragment").findViewById(R.id.no).performClick();
        Intent pick = started(profile, Intent.ACTION_GET_CONTENT);
        // A real 40x30 PNG is written to the cache dir, so the Uri handed back points at a
        // readable image.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        profile.findViewById(R.id.birth_date_wrapper).performClick();
        // This call only waits for the date picker fragment. The DatePickerDialog itself is then
        // taken from ShadowDialog as the latest dialog.
        dialog(profile, "DatePickerDialogFragment");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so MAY reads back as "5" in the month spinner below, and
        // day 12 as "12".
        picker.updateDate(1990, Calendar.MAY, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting on the day spinner confirms the date was applied before the other fields are
        // changed.
        Host.waitFor(() -> "12".equals(((Spinner) profile.findViewById(R.id.day)).getSelectedItem()));
        ((Spinner) profile.findViewById(R.id.gender)).setSelection(1);
        ((ProfileEditText) profile.findViewById(R.id.first_name)).setValue("Rob");
        ((ProfileEditText) profile.findViewById(R.id.city)).setValue("Liège");
        ((Spinner) profile.findViewById(R.id.country)).setSelection(2);
        // Saving answers with a yes/no dialog, and its yes button closes the profile screen.
        press(profile, R.id.save);
        dialogButton(profile).performClick();
        assertTrue(profile.isFinishing());

        home.pause().resume();
        Host.waitFor(() -> "Rob".contentEquals(((TextView) leftMenuHeader(home.get()).findViewById(R.id.user_name)).getText()));
        leftMenuHeader(home.get()).findViewById(R.id.header).performClick();
        // A fresh ProfileActivity reads the saved profile back, so each value set above is
        // compared with what was stored.
        Activity again = Robolectric.buildActivity(ProfileActivity.class, started(home.get(), ProfileActivity.class)).setup().get();
        assertEquals("Rob", ((ProfileEditText) again.findViewById(R.id.first_name)).getValue());
        assertEquals("Liège", ((ProfileEditText) again.findViewById(R.id.city)).getValue());
        assertEquals(1, ((Spinner) again.findViewById(R.id.gender)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) again.findViewById(R.id.country)).getSelectedItemPosition());
        assertEquals("12", ((Spinner) again.findViewById(R.id.day)).getSelectedItem());
        assertEquals("5", ((Spinner) again.findViewById(R.id.month)).getSelectedItem());
        String photoUrl = Application.getApplicationComponent().gigyaManager().getAccount().getProfile().getPhotoUrl();
        // The photo url must parse to a file path whose file is non-empty, meaning the picked
        // image was stored. A missing file gives length 0 and fails the test.
        assertTrue(photoUrl, photoUrl != null && new File(Uri.parse(photoUrl).getPath()).length() > 0);
    }

    /** An account made through the app's Gigya manager; the user is then signed in. */
    public static void signedUp(String email, String password, String firstName) {
        // initRegister yields the token that register needs. flatMap chains the two calls and
        // blockingGet waits for them. A non-zero errorCode fails the calling test. The last name
        // is always "Doe".
        GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> gigya = Application.getApplicationComponent().gigyaManager();
        MediaZProfile profile = gigya.makeEmptyProfile();
        profile.setFirstName(firstName);
        profile.setLastName("Doe");
        assertEquals(0, gigya.initRegister().flatMap(token -> gigya.register(email, password, token, profile)).blockingGet().errorCode);
    }

    /** The next activity started (skipping others) for this action. */
    static Intent started(Activity from, String action) {
        // Started intents are consumed in order until one has this action, so the skipped ones are
        // gone for later calls. A null from the shadow means none are left, and the assert then
        // fails.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !action.equals(intent.getAction()));
        assertTrue(action + " started", intent != null);
        return intent;
    }

    /** The left menu's header row (user name and picture). */
    public static View leftMenuHeader(HomeActivity home) {
        // The list is scrolled to the top first so the header's view holder gets bound; the wait
        // covers the layout pass after the scroll.
        RecyclerView list = home.findViewById(R.id.left_menu_container).findViewById(R.id.list);
        list.scrollToPosition(0);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The next activity started (skipping others, e.g. the first launch's wizard) of this class. */
    public static Intent started(Activity from, Class<? extends Activity> activity) {
        // Intents without a component, such as implicit actions, are skipped along with other
        // classes. The match is made on the full class name.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !activity.getName().equals(intent.getComponent().getClassName())));
        assertTrue(activity.getSimpleName() + " started", intent != null);
        return intent;
    }

    /** Taps a LoadingButton (its inner wrapper takes the touch). */
    static void press(Activity activity, int id) {
        activity.findViewById(id).findViewById(R.id.wrapper).performClick();
    }

    /**
     * Sets text through CapitalizedHintTextInputLayout, so the id must name such a layout or the
     * cast throws ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((CapitalizedHintTextInputLayout) activity.findViewById(id)).setText(text);
    }

    /** Waits for the screen's yes/no dialog and returns its single (yes) button. */
    public static View dialogButton(FragmentActivity activity) {
        return dialog(activity, "YesNoDialogFragment").findViewById(R.id.yes);
    }

    /** Waits for the dialog that the screen shows under this tag, and returns its window's views. */
    public static View dialog(FragmentActivity activity, String tag) {
        // The dialogs are children of the screen fragment in R.id.container, so they are looked up
        // in its child fragment manager. The wait needs both the fragment and its Dialog, because
        // the Dialog is created after the fragment is added.
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Host.waitFor(() -> {
            Fragment dialog = screen.getChildFragmentManager().findFragmentByTag(tag);
            return dialog != null && ((DialogFragment) dialog).getDialog() != null;
        });
        // The decor view is returned so that findViewById searches the whole dialog window.
        return ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }
}
