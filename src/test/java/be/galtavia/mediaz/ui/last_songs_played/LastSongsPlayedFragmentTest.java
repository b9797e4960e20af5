/*
 * One Robolectric test, run once the player plays a Channel. Tapping more_songs starts
 * LastSongsPlayedActivity, whose rows must match, in order, the title and author of each track in
 * the JSON that standIn returns for that channel's threadlist. The first row's itunes link must
 * then open ACTION_VIEW on that track's itunes URL.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.ui.home.HomeActivity;

import static be.galtavia.mediaz.ui.MediaScreens.launch;
import static be.galtavia.mediaz.ui.MediaScreens.loadedList;
import static be.galtavia.mediaz.ui.MediaScreens.row;
import static be.galtavia.mediaz.ui.MediaScreens.standIn;
import static be.galtavia.mediaz.ui.MediaScreens.started;
import static be.galtavia.mediaz.ui.MediaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LastSongsPlayedFragmentTest {

    @Test
    public void songsPlayedOfThePlayersChannelAreListedNewestFirstWithTheirItunesLink() {
        ActivityController<HomeActivity> home = launch();
        // getKey is only read once the playing media is a Channel, so the cast below can't fail.
        Host.waitFor(() -> Host.sPlayerService.getPlayingMedia() instanceof Channel);
        JsonArray tracks = standIn("thread/threadlist?channel=" + ((Channel) Host.sPlayerService.getPlayingMedia()).getKey());
        home.get().findViewById(R.id.player_controls).findViewById(R.id.more_songs).performClick();
        ActivityController<LastSongsPlayedActivity> songs = started(home, LastSongsPlayedActivity.class);
        RecyclerView list = loadedList(songs.get().findViewById(R.id.container));

        List<List<String>> expected = new ArrayList<>();
        List<List<String>> shown = new ArrayList<>();
        // The loop bound is the list's count, so shown row i is paired with JSON entry i.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            JsonObject track = tracks.get(i).getAsJsonObject();
            expected.add(Arrays.asList(track.get("title").getAsString(), track.get("author").getAsString()));
            shown.add(Arrays.asList(text(row(list, i), R.id.song_title), text(row(list, i), R.id.singer)));
        }
        // More than one row, so the order check compares at least two; with zero rows the two
        // empty lists would be equal.
        assertTrue(list.getAdapter().getItemCount() > 1);
        // Comparing whole lists reports every mismatch at once rather than the first one.
        assertEquals(expected, shown);

        row(list, 0).findViewById(R.id.itunes_link).performClick();
        Intent itunes = shadowOf(songs.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, itunes.getAction());
        assertEquals(tracks.get(0).getAsJsonObject().get("itunes").getAsString(), itunes.getDataString());
    }
}
