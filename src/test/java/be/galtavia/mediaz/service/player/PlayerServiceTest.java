/*
 * Checks PlayerService as the system would see it. The playback state is read through a
 * MediaController built from the last session token, and the buttons are read by inflating the
 * notification's RemoteViews. Each test starts Host and builds HomeActivity, after which
 * Host.sPlayerService holds the service under test. Loading and starting playback happen
 * asynchronously, so every state that is not reached at once is polled with Host.waitFor. Pause
 * and stop are asserted without a wait, so these tests expect them to change the session state
 * synchronously.
 */
package be.galtavia.mediaz.service.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.MediaSessionShadows;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.MediaChapter;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {

    @Test
    public void liveChannelPlaysPausesAndStopsWithSessionAndNotification() {
        Host.start();
        Robolectric.buildActivity(HomeActivity.class).setup();
        PlayerService service = Host.sPlayerService;
        // Waits until home has put a live Channel into the player. Playback is requested
        // separately on the next line.
        Host.waitFor(() -> service.getPlayingMedia() instanceof Channel);

        service.playOrResume();
        Host.waitFor(() -> sessionState() == PlaybackState.STATE_PLAYING);
        assertTrue(service.isPlaying());
        // A live stream can't be paused from the notification: it offers stop.
        assertNotNull(notificationButton(R.id.stop_icon));

        // Checked straight after the call, with no wait.
        service.pause();
        assertEquals(PlaybackState.STATE_PAUSED, sessionState());
        assertNotNull(notificationButton(R.id.play_icon));

        service.playOrResume();
        Host.waitFor(() -> sessionState() == PlaybackState.STATE_PLAYING);
        // Stop also leaves a notification in place, now offering play, and the service reports
        // that it is not playing.
        service.stop();
        assertEquals(PlaybackState.STATE_STOPPED, sessionState());
        assertNotNull(notificationButton(R.id.play_icon));
        assertFalse(service.isPlaying());
    }

    @Test
    public void mixtapeLoadsWithItsChaptersAndSeeksToTheNextOne() {
        Host.start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView newsFeed = activity.findViewById(R.id.container).findViewById(R.id.list);
        // Position 3 must exist in the adapter before the list can scroll to it.
        Host.waitFor(() -> newsFeed.getAdapter().getItemCount() > 3 && newsFeed.getAdapter().getItemViewType(0) == 0);
        PlayerService service = Host.sPlayerService;

        // Third article of the stand-in's highlights: the mixtape one, after the live show card.
        newsFeed.scrollToPosition(3);
        Host.waitFor(() -> newsFeed.getLayoutManager().findViewByPosition(3) != null);
        // Tapping the card's wrapper is what makes the service load and play the mixtape.
        newsFeed.getLayoutManager().findViewByPosition(3).findViewById(R.id.wrapper).performClick();
        Host.waitFor(() -> service.getPlayingMedia() instanceof MediaOnDemand && service.isPlaying());
        List<MediaChapter> chapters = ((MediaOnDemand) service.getPlayingMedia()).getChapters();
        assertEquals(4, chapters.size());

        // Forward is tapped only once playback has moved past 0.
        Host.waitFor(() -> service.getPlayerPosition() > 0);
        activity.findViewById(R.id.forward).performClick();
        // Forward must seek to the start of chapter 1. Seconds are converted to milliseconds, so a
        // chapter at 125 s expects about 125000 ms, with a 1000 ms tolerance for playback between
        // the seek and the read.
        assertEquals(chapters.get(1).getTimeInSeconds() * 1000L, service.getPlayerPosition(), 1000);

        // After a stop the mixtape is loaded again from its start; after that, a pause resumes
        // where it was.
        service.stop();
        service.playOrResume();
        Host.waitFor(() -> service.getPlayerPosition() > 0);
        service.pause();
        // Resuming after a pause must not restart from 0: the position afterwards is at least the
        // paused one.
        long paused = service.getPlayerPosition();
        service.playOrResume();
        assertTrue(service.getPlayerPosition() >= paused);
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0, the id these tests expect from the player. It
        // is null while none is shown.
        return shadowOf(manager).getNotification(0);
    }

    /** The playback state, as a media controller of the player's session sees it once the notification shows. */
    private static int sessionState() {
        // STATE_NONE is reported before the notification exists, so the polling waits simply keep
        // looping until it does.
        if (notification() == null) {
            return PlaybackState.STATE_NONE;
        }
        // Controller built on the latest session's token, the way a controller in another app
        // would get it.
        MediaSession.Token token = MediaSessionShadows.lastSessionToken();
        PlaybackState state = new MediaController(RuntimeEnvironment.getApplication(), token).getPlaybackState();
        // A session that has no state yet also reads as STATE_NONE, so the waits keep polling
        // instead of throwing.
        return state == null ? PlaybackState.STATE_NONE : state.getState();
    }

    private static Object notificationButton(int id) {
        // Inflates the notification's RemoteViews with no parent and looks up the button. The
        // result is null when the current layout has no view with that id, which the assertNotNull
        // calls detect.
        return notification().contentView.apply(RuntimeEnvironment.getApplication(), null).findViewById(id);
    }
}
