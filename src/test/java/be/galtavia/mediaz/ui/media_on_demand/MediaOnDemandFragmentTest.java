/*
 * Two Robolectric tests of the podcasts screen, opened from the left menu after launch(). The
 * first scrolls until the list holds every entry of the JSON that standIn returns for
 * media/objectlist, checks the titles in order and plays the last one. The second taps download
 * without signing in, accepts the dialog, and expects ConnectionActivity to start with no mixtape
 * recorded.
 */
package be.galtavia.mediaz.ui.media_on_demand;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryImpl;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.home.HomeActivity;
import be.galtavia.mediaz.ui.user.connection.ConnectionActivity;
import be.galtavia.mediaz.ui.widget.SquareButtonsContainer;

import static be.galtavia.mediaz.ui.MediaScreens.launch;
import static be.galtavia.mediaz.ui.MediaScreens.loadedList;
import static be.galtavia.mediaz.ui.MediaScreens.row;
import static be.galtavia.mediaz.ui.MediaScreens.squareButton;
import static be.galtavia.mediaz.ui.MediaScreens.standIn;
import static be.galtavia.mediaz.ui.MediaScreens.tapLeftMenu;
import static be.galtavia.mediaz.ui.MediaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaOnDemandFragmentTest {

    @Test
    public void podcastsPageUpToTheStandInsTotalAndAMediaOfTheLastPagePlays() {
        HomeActivity home = launch().get();
        RecyclerView list = loadedList(tapLeftMenu(home, LeftMenu.PODCAST).getView());
        JsonArray medias = standIn("media/objectlist");

        // Showing the list's end asks for the next page, until the stand-in has no more; then the
        // loading row goes and nothing more is asked for.
        Host.waitFor(() -> row(list, list.getAdapter().getItemCount() - 1) != null
                && list.getAdapter().getItemCount() >= medias.size());
        // Host.settle lets pending work run first, so a surplus page or leftover loading row would
        // show in the count check below.
        Host.settle(300);
        List<String> expected = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            // Both sides are upper-cased, so only the text is compared, not its case.
            expected.add(medias.get(i).getAsJsonObject().get("title").getAsString().toUpperCase());
            shown.add(text(row(list, i).findViewById(R.id.header_article), R.id.title).toUpperCase());
        }
        assertEquals(medias.size(), list.getAdapter().getItemCount());
        assertEquals(expected, shown);

        // The last entry comes from the last page, so playing it shows that later pages are
        // playable too.
        row(list, medias.size() - 1).findViewById(R.id.wrapper).performClick();
        assertEquals(medias.get(medias.size() - 1).getAsJsonObject().get("id").getAsString(), Host.sPlayerService.getPlayingMedia().getId());
        assertTrue(Host.sPlayerService.isPlaying());
    }

    @Test
    public void downloadingSignedOutRecordsNothingAndOffersTheLoginScreen() {
        ActivityController<HomeActivity> home = launch();
        Fragment podcasts = tapLeftMenu(home.get(), LeftMenu.PODCAST);
        View firstMedia = row(loadedList(podcasts.getView()), 0);

        squareButton(firstMedia, SquareButtonsContainer.SquareButtonType.DOWNLOAD).performClick();
        // The dialog is added after the click, so pending work runs before the lookup.
        Host.settle(100);
        YesNoDialogFragment dialog = (YesNoDialogFragment) podcasts.getChildFragmentManager().findFragmentByTag("YesNoDialogFragment");
        dialog.getView().findViewById(R.id.yes).performClick();

        // No recorded mixtape and a started ConnectionActivity: accepting the dialog leads to
        // sign-in rather than to a download.
        assertTrue(new FavoriteRepositoryImpl(home.get()).getRecordedMixtapes().isEmpty());
        assertEquals(ConnectionActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
