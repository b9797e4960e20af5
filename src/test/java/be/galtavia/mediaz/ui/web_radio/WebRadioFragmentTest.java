/*
 * Drives the web radio screen from the home activity under Robolectric. One test checks that each
 * row shows its channel's name, plus the title and author of the first entry in that channel's
 * thread list. The other test taps a row and waits for the player service to play that channel. It
 * then closes the screen and checks two things: the home player shows the channel, and no
 * WebRadioFragment listener stays on the player controller.
 */
package be.galtavia.mediaz.ui.web_radio;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.enums.LeftMenu;
import be.galtavia.mediaz.ui.base.ModalActivity;
import be.galtavia.mediaz.ui.home.HomeActivity;

import static be.galtavia.mediaz.ui.MediaScreens.launch;
import static be.galtavia.mediaz.ui.MediaScreens.loadedList;
import static be.galtavia.mediaz.ui.MediaScreens.row;
import static be.galtavia.mediaz.ui.MediaScreens.standIn;
import static be.galtavia.mediaz.ui.MediaScreens.started;
import static be.galtavia.mediaz.ui.MediaScreens.tapLeftMenu;
import static be.galtavia.mediaz.ui.MediaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebRadioFragmentTest {

    @Test
    public void webRadioListShowsEachChannelWithItsCurrentTrack() {
        ActivityController<HomeActivity> home = launch();
        tapLeftMenu(home.get(), LeftMenu.WEBRADIO);
        // The menu tap starts a ModalActivity from home, and the radio list lives there, so the
        // RecyclerView is looked up in that activity's container rather than in home.
        RecyclerView list = loadedList(started(home, ModalActivity.class).get().findViewById(R.id.container));

        JsonArray channels = standIn("epg/channellist");
        List<List<String>> expected = new ArrayList<>();
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            JsonObject channel = channels.get(i).getAsJsonObject();
            // Each channel's key selects its thread list, and entry 0 of that list is taken as the
            // channel's current track.
            JsonObject track = standIn("thread/threadlist?channel=" + channel.get("key").getAsString()).get(0).getAsJsonObject();
            expected.add(Arrays.asList(channel.get("name").getAsString(), track.get("title").getAsString(), track.get("author").getAsString()));
            // Row i is paired with channel i, so the list must show the channels in the order the
            // channel list gives them.
            View row = row(list, i);
            shown.add(Arrays.asList(text(row, R.id.radio), text(row, R.id.song), text(row, R.id.artist)));
        }
        assertEquals(expected, shown);
    }

    @Test
    public void chosenChannelPlaysAndTheWebRadioPlayerFollowsIt() {
        ActivityController<HomeActivity> home = launch();
        tapLeftMenu(home.get(), LeftMenu.WEBRADIO);
        ActivityController<ModalActivity> radios = started(home, ModalActivity.class);
        // Index 2 is the third row, so the channel list must hold at least three channels.
        View chosen = row(loadedList(radios.get().findViewById(R.id.container)), 2);
        String name = text(chosen, R.id.radio);
        String song = text(chosen, R.id.song);

        chosen.findViewById(R.id.wrapper).performClick();
        // Playback starts in the player service after the click, so the test waits for isPlaying
        // before reading the playing media.
        Host.waitFor(() -> Host.sPlayerService.isPlaying());
        assertEquals(name, ((Channel) Host.sPlayerService.getPlayingMedia()).getName());
        assertTrue(chosen.findViewById(R.id.icon_switcher).getVisibility() == View.VISIBLE);

        // Closing the list brings back the home, whose player shows that channel and its track.
        radios.get().findViewById(R.id.close).performClick();
        // This follows Android's order when a top activity finishes: pause the modal, then restart
        // and resume home, then stop and destroy the modal.
        radios.pause();
        home.restart().start().resume();
        radios.stop().destroy();
        View controls = home.get().findViewById(R.id.player_controls);
        // The player text may change after home resumes, so the first line is awaited before the
        // third line is compared.
        Host.waitFor(() -> name.equals(text(controls, R.id.metadata_1st_line)));
        assertEquals(song, text(controls, R.id.metadata_3rd_line));
        // The closed list is no longer called back by the player.
        Object player = ReflectionHelpers.getField(Host.sPlayerService, "mPlayerController");
        for (Object listener : (List<?>) ReflectionHelpers.getField(player, "mListeners")) {
            // Matching on the class-name prefix also catches the fragment's inner and anonymous
            // classes, whose names are WebRadioFragment followed by $.
            assertFalse(listener.getClass().getName().startsWith(WebRadioFragment.class.getName()));
        }
    }
}
