/*
 * Robolectric tests of favourites, run on a HomeActivity from launch() followed by signIn(). A
 * mixtape becomes a favourite by tapping download in the mixtapes list or in the player's menu,
 * and FavoriteFragment then lists it. The downloaded file must match the download URL byte for
 * byte and is played from disk. Tabs split mixtapes from articles, and deleting a mixtape removes
 * its file. Favourites and a saved alarm must still be there after a simulated process restart.
 * downloadFromMixtapes and title are shared by the tests.
 */
package be.galtavia.mediaz.ui.favorite;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.tonyodev.fetch.Fetch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.home.HomeActivity;
import be.galtavia.mediaz.ui.widget.SquareButtonsContainer.SquareButtonType;
import io.realm.Realm;
import okio.Okio;

import static be.galtavia.mediaz.receiver.BootReceiverTest.reboot;
import static be.galtavia.mediaz.ui.MediaScreens.launch;
import static be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivityTest.saveNewAlarm;
import static be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivityTest.scheduledAlarms;
import static be.galtavia.mediaz.ui.MediaScreens.loadedList;
import static be.galtavia.mediaz.ui.MediaScreens.row;
import static be.galtavia.mediaz.ui.MediaScreens.signIn;
import static be.galtavia.mediaz.ui.MediaScreens.squareButton;
import static be.galtavia.mediaz.ui.MediaScreens.standIn;
import static be.galtavia.mediaz.ui.MediaScreens.tapLeftMenu;
import static be.galtavia.mediaz.ui.MediaScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {

    @Test
    public void mixtapeChosenAsFavouriteIsDownloadedThenListedOfflineAndPlaysFromItsFile() throws Exception {
        HomeActivity home = launch().get();
        signIn();
        // Entry 1 of the JSON that standIn returns for the mixtapes program matches row 1 tapped
        // below, so its id and url_download are the expected values.
        JsonObject mixtape = standIn("media/objectlist?program_id=" + Application.getApplicationComponent().settingsContainer().getMixtapesId())
                .get(1).getAsJsonObject();
        RecyclerView favourites = loadedList(downloadFromMixtapes(home, 1).getView());

        // The favourites screen hides the row's progress once DownloaderService has the file.
        View favourite = row(favourites, 0);
        Host.waitFor(() -> favourite.findViewById(R.id.download_progress_wrapper).getVisibility() == View.GONE);
        favourite.findViewById(R.id.wrapper).performClick();
        assertEquals(mixtape.get("id").getAsString(), Host.sPlayerService.getPlayingMedia().getId());
        String file = Host.sPlayerService.getPlayingMedia().getPlaylistItem(false).getFile();
        // The whole URL body is compared with the whole file the player uses; try-with-resources
        // closes the stream even when the assertion fails.
        try (InputStream download = new URL(mixtape.get("url_download").getAsString()).openStream()) {
            assertArrayEquals(Okio.buffer(Okio.source(download)).readByteArray(), Files.readAllBytes(new File(file).toPath()));
        }

        // Back on the mixtapes, that one offers deletion instead of download, and plays the file.
        View offline = row(loadedList(tapLeftMenu(home, LeftMenu.MIXTAPE).getView()), 1);
        // A null DOWNLOAD button shows the row no longer offers a download for that mixtape.
        assertNull(squareButton(offline, SquareButtonType.DOWNLOAD));
        offline.findViewById(R.id.wrapper).performClick();
        assertEquals(file, Host.sPlayerService.getPlayingMedia().getPlaylistItem(false).getFile());
        assertTrue(Host.sPlayerService.isPlaying());
    }

    @Test
    public void mixtapeDownloadedFromThePlayerIsListedAndPlaysAgainAfterAStop() {
        HomeActivity home = launch().get();
        signIn();
        View card = row(loadedList(tapLeftMenu(home, LeftMenu.MIXTAPE).getView()), 1);
        card.findViewById(R.id.wrapper).performClick();
        Host.waitFor(() -> Host.sPlayerService.isPlaying());

        home.findViewById(R.id.player_controls).findViewById(R.id.more).performClick();
        // The more menu is a PopupWindow whose RecyclerView has had no layout pass in the test.
        RecyclerView controls = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.controls_list);
        controls.measure(0, 0);
        // Without this measure and layout, getChildCount would be zero and the loop would click
        // nothing.
        controls.layout(0, 0, 1000, 1000);
        for (int i = 0; i < controls.getChildCount(); i++) {
            // The entry is found by its text rather than its position, so the order of the menu
            // entries doesn't matter.
            if (home.getString(R.string.player_download_media).equals(text(controls.getChildAt(i), R.id.text))) {
                controls.getChildAt(i).performClick();
            }
        }
        Fragment favourites = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(favourites instanceof FavoriteFragment);
        // Exactly one favourite: the mixtape just downloaded from the player.
        assertEquals(1, loadedList(favourites.getView()).getAdapter().getItemCount());

        // Stopping and then calling playOrResume must start playback again; waitFor holds until
        // isPlaying is true.
        Host.sPlayerService.stop();
        Host.sPlayerService.playOrResume();
        Host.waitFor(() -> Host.sPlayerService.isPlaying());
    }

    @Test
    public void tabsSeparateMixtapesFromArticlesAndDeletingTheMixtapeDropsItsFile() {
        HomeActivity home = launch().get();
        signIn();
        RecyclerView feed = home.findViewById(R.id.container).findViewById(R.id.list);
        // More than one item, so row 1 exists to be marked as favourite.
        Host.waitFor(() -> feed.getAdapter().getItemCount() > 1);
        View article = row(feed, 1);
        squareButton(article, SquareButtonType.FAVORITE).performClick();
        View screen = downloadFromMixtapes(home, 0).getView();
        RecyclerView favourites = loadedList(screen);
        Host.waitFor(() -> row(favourites, 0).findViewById(R.id.download_progress_wrapper).getVisibility() == View.GONE);
        row(favourites, 0).findViewById(R.id.wrapper).performClick();
        String file = Host.sPlayerService.getPlayingMedia().getPlaylistItem(false).getFile();
        String mixtape = title(row(favourites, 0));

        // All of them, newest first; then each kind alone.
        assertEquals(2, favourites.getAdapter().getItemCount());
        assertEquals(title(article), title(row(favourites, 1)));
        screen.findViewById(R.id.tab_articles).performClick();
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(title(article), title(row(favourites, 0)));
        screen.findViewById(R.id.tab_mixtapes).performClick();
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(mixtape, title(row(favourites, 0)));

        // After the delete, neither the row nor the file the player used is left.
        squareButton(row(favourites, 0), SquareButtonType.DELETE).performClick();
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertFalse(new File(file).exists());
    }

    @Test
    public void favouriteDownloadAndAlarmOutliveARestart() throws Exception {
        HomeActivity home = launch().get();
        signIn();
        saveNewAlarm();
        RecyclerView favourites = loadedList(downloadFromMixtapes(home, 1).getView());
        Host.waitFor(() -> row(favourites, 0).findViewById(R.id.download_progress_wrapper).getVisibility() == View.GONE);
        String mixtape = title(row(favourites, 0));

        // The new process has Realm's and Fetch's files only.
        setStatic(Realm.class, "sDirectory", null);
        setStatic(Realm.class, "sTables", new HashMap<>());
        setStatic(Fetch.class, "sFile", null);
        Realm.init(home.getApplication()); // as Application.onCreate does
        // reboot() must then schedule the alarm saved before the restart from stored data alone.
        reboot();
        assertEquals(5, scheduledAlarms().size());

        // HOME first, so that the FAVORITES tap replaces another screen.
        tapLeftMenu(home, LeftMenu.HOME);
        RecyclerView listed = loadedList(tapLeftMenu(home, LeftMenu.FAVORITES).getView());
        assertEquals(mixtape, title(row(listed, 0)));
        row(listed, 0).findViewById(R.id.wrapper).performClick();
        // The stored path must still point to an existing file after the restart.
        assertTrue(new File(Host.sPlayerService.getPlayingMedia().getPlaylistItem(false).getFile()).isFile());
    }

    /**
     * Writes a static field by reflection: setAccessible lets it reach a private field, and the
     * null receiver is allowed because the field is static; a wrong name throws
     * NoSuchFieldException.
     */
    private static void setStatic(Class<?> clazz, String name, Object value) throws ReflectiveOperationException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Taps the download button of a mixtape, which records it as favourite and opens the favourites. */
    private static Fragment downloadFromMixtapes(HomeActivity home, int position) {
        View card = row(loadedList(tapLeftMenu(home, LeftMenu.MIXTAPE).getView()), position);
        squareButton(card, SquareButtonType.DOWNLOAD).performClick();
        Fragment favourites = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // The assertion lets callers use the returned fragment as the favourites screen without
        // checking it again.
        assertTrue(favourites instanceof FavoriteFragment);
        return favourites;
    }

    private static String title(View row) {
        // The title inside header_article is what rows are told apart by in these tests.
        return text(row.findViewById(R.id.header_article), R.id.title);
    }
}
