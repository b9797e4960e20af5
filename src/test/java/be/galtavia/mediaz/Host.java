package be.galtavia.mediaz;

import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.concurrent.Callable;

import be.galtavia.mediaz.service.downloader.DownloaderService;
import be.galtavia.mediaz.service.player.PlayerService;
import stub.api.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the part of the device that Robolectric leaves out: starts the content-API stand-in,
 * creates the services that the screens bind to and hands out their binders, and lets media
 * players accept any source.
 */
public final class Host {

    public static PlayerService sPlayerService;
    public static DownloaderService sDownloaderService;

    private Host() {
    }

    public static void start() {
        try {
            ApiServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        sPlayerService = bind(PlayerService.class);
        sDownloaderService = bind(DownloaderService.class);
    }

    private static <T extends Service> T bind(Class<T> serviceClass) {
        Application application = RuntimeEnvironment.getApplication();
        T service = Robolectric.setupService(serviceClass);
        Intent intent = new Intent(application, serviceClass);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(application, serviceClass), service.onBind(intent));
        return service;
    }

    /**
     * Runs the IntentServices that the app has started so far (the Application starts the settings
     * update), as Android would; Robolectric only records them.
     */
    public static void runStartedIntentServices() {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(application).getNextStartedService()) != null) {
            try {
                Class<?> serviceClass = Class.forName(intent.getComponent().getClassName());
                if (IntentService.class.isAssignableFrom(serviceClass)) {
                    Robolectric.buildIntentService(serviceClass.asSubclass(IntentService.class), intent)
                            .create().handleIntent().destroy();
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper, while the app's background threads work, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, so that what the app has started can end. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
