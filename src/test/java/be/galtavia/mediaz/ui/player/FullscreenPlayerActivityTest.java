/*
 * Checks that a live show passes from the inline player to FullscreenPlayerActivity and back. The
 * test waits for the news feed to load with a view-type-0 card first, then taps it so the player
 * service switches to a LiveShow. It opens fullscreen and builds that activity from the intent
 * home started for a result. While fullscreen plays, the inline JWPlayerView must be idle and the
 * service must keep the same media. After back, the result is fed to home, and the inline player
 * must resume the same show.
 */
package be.galtavia.mediaz.ui.player;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullscreenPlayerActivityTest {

    @Test
    public void playsTheMediaHandedToItAndGivesItBackToTheInlinePlayer() {
        Host.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView newsFeed = home.findViewById(R.id.container).findViewById(R.id.list);
        // The feed must hold more than one item and a type 0 view at position 0 before the first
        // row is tapped, because that row is taken to be the live show card.
        Host.waitFor(() -> newsFeed.getAdapter().getItemCount() > 1 && newsFeed.getAdapter().getItemViewType(0) == 0);
        PlayerService service = Host.sPlayerService;
        // The live show card; the web radio loaded at start is replaced by it.
        newsFeed.getLayoutManager().findViewByPosition(0).performClick();
        // Both conditions are polled together because the switch of media and the start of
        // playback happen asynchronously.
        Host.waitFor(() -> service.getPlayingMedia() instanceof LiveShow && service.isPlaying());
        LiveShow liveShow = (LiveShow) service.getPlayingMedia();
        JWPlayerView inline = (JWPlayerView) home.findViewById(R.id.player);

        home.findViewById(R.id.fullscreen).performClick();
        // Robolectric only records the for-result start, so the test takes that intent and builds
        // the fullscreen activity from it itself.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        FullscreenPlayerActivity fullscreen = Robolectric.buildActivity(FullscreenPlayerActivity.class, started.intent).setup().get();
        JWPlayerView fullscreenView = (JWPlayerView) fullscreen.findViewById(R.id.player);
        Host.waitFor(() -> fullscreenView.getState() == PlayerState.PLAYING);
        assertEquals(liveShow.getId(), service.getPlayingMedia().getId());
        assertEquals(PlayerState.IDLE, inline.getState());

        fullscreen.onBackPressed();
        Intent result = shadowOf(fullscreen).getResultIntent();
        // Returning the result under started.intent lets home treat it as the answer to its own
        // request, which is what restarts the inline player.
        shadowOf(home).receiveResult(started.intent, shadowOf(fullscreen).getResultCode(), result);
        Host.waitFor(() -> inline.getState() == PlayerState.PLAYING);
        assertEquals(liveShow.getId(), service.getPlayingMedia().getId());
    }
}
