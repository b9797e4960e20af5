/*
 * Checks that picking a chapter of the playing mixtape seeks the player into that chapter and
 * marks only that row as playing. The test opens the mixtapes menu and starts the first mixtape.
 * It then opens the chapter list through the player controls' more_songs button and taps the third
 * chapter. Chapter bounds come from the "time" fields of the first mixtape's chapters, in the
 * object list for the configured mixtapes program id.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.home.HomeActivity;

import static be.galtavia.mediaz.ui.MediaScreens.launch;
import static be.galtavia.mediaz.ui.MediaScreens.loadedList;
import static be.galtavia.mediaz.ui.MediaScreens.row;
import static be.galtavia.mediaz.ui.MediaScreens.standIn;
import static be.galtavia.mediaz.ui.MediaScreens.started;
import static be.galtavia.mediaz.ui.MediaScreens.tapLeftMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MixtapeChaptersFragmentTest {

    @Test
    public void chapterChosenForThePlayingMixtapeSeeksThePlayerThereAndIsMarkedPlaying() {
        ActivityController<HomeActivity> home = launch();
        // Tapping row 0's wrapper starts the first mixtape, which is why the chapters below are
        // read from get(0) of the same list.
        row(loadedList(tapLeftMenu(home.get(), LeftMenu.MIXTAPE).getView()), 0).findViewById(R.id.wrapper).performClick();
        JsonArray chapters = standIn("media/objectlist?program_id=" + Application.getApplicationComponent().settingsContainer().getMixtapesId()).get(0).getAsJsonObject().getAsJsonArray("chapters");
        home.get().findViewById(R.id.player_controls).findViewById(R.id.more_songs).performClick();
        // started takes the MixtapeChapterActivity intent issued by the more_songs tap, and the
        // list is read once loadedList reports it filled.
        RecyclerView list = loadedList(started(home, MixtapeChapterActivity.class).get().findViewById(R.id.container));

        row(list, 2).performClick();
        // Chapter times are seconds and the player position is milliseconds, hence * 1000; a time
        // of 120 gives a bound of 120000. Chapter 2 spans from its own start up to chapter 3's
        // start, so the data must hold at least four chapters.
        long chapterStart = chapters.get(2).getAsJsonObject().get("time").getAsLong() * 1000;
        long nextChapterStart = chapters.get(3).getAsJsonObject().get("time").getAsLong() * 1000;
        long position = Host.sPlayerService.getPlayerPosition();
        assertTrue(position + " is not in chapter 2", position >= chapterStart && position < nextChapterStart);

        // The position polled from the player marks that chapter alone.
        Host.waitFor(() -> row(list, 2).findViewById(R.id.playing_now).getVisibility() == View.VISIBLE);
        // Every row is checked, not just row 2: only index 2 may show playing_now as visible.
        for (int i = 0; i < chapters.size(); i++) {
            assertEquals(i == 2, row(list, i).findViewById(R.id.playing_now).getVisibility() == View.VISIBLE);
        }
    }
}
