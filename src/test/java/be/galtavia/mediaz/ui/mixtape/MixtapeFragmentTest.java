/*
 * Checks that opening the home screen with a VIEW intent for a mixtape's url shows MixtapeFragment
 * and makes the player service play that mixtape. The test reads the third entry of the object
 * list that standIn gives for program_id=0 and launches HomeActivity with its url. It then polls
 * Host.sPlayerService until the playing media has that entry's id, and only then compares the
 * title.
 */
package be.galtavia.mediaz.ui.mixtape;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.ui.home.HomeActivity;

import static be.galtavia.mediaz.ui.MediaScreens.standIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MixtapeFragmentTest {

    @Test
    public void mixtapeLinkOpensTheMixtapesAndPlaysThatMixtape() {
        Host.start();
        // get(2) is the third entry; its url, id and title feed the intent and both checks.
        JsonObject mixtape = standIn("media/objectlist?program_id=0").get(2).getAsJsonObject();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(mixtape.get("url").getAsString()))).setup().get();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MixtapeFragment);
        // Playback starts asynchronously, so the test polls. The null check comes first so getId
        // is never called on a missing media.
        Host.waitFor(() -> Host.sPlayerService.getPlayingMedia() != null
                && mixtape.get("id").getAsString().equals(Host.sPlayerService.getPlayingMedia().getId()));
        Host.settle(500);
        assertEquals(mixtape.get("title").getAsString(), Host.sPlayerService.getPlayingMedia().getTitle());
    }
}
