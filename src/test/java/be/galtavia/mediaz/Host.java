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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
    private static final Map<Class<?>, Service> sStartedServices = new HashMap<>();
    private static int sStartId;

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
        sStartedServices.clear();
    }

    /**
     * Runs the starts of the given service made so far, as Android does: the service is created on
     * its first start and kept, and each start's intent goes to its onStartCommand. Starts of other
     * services stay queued.
     */
    public static void runStartedService(Class<? extends Service> serviceClass) {
        runStarts(serviceClass.getName());
    }

    /** Runs, likewise, every start made so far; an IntentService handles its intent at once. */
    public static void runStartedServices() {
        runStarts(null);
    }

    private static void runStarts(String onlyClassName) {
        Application application = RuntimeEnvironment.getApplication();
        List<Intent> starts = new ArrayList<>();
        for (Intent start; (start = shadowOf(application).getNextStartedService()) != null; ) {
            starts.add(start);
        }
        for (Intent start : starts) {
            String className = start.getComponent().getClassName();
            if (onlyClassName != null && !onlyClassName.equals(className)) {
                application.startService(start);
                continue;
            }
            try {
                Class<? extends Service> serviceClass = Class.forName(className).asSubclass(Service.class);
                if (IntentService.class.isAssignableFrom(serviceClass)) {
                    Robolectric.buildIntentService(serviceClass.asSubclass(IntentService.class), start)
                            .create().handleIntent().destroy();
                    continue;
                }
                if (!sStartedServices.containsKey(serviceClass)) {
                    sStartedServices.put(serviceClass, Robolectric.setupService(serviceClass));
                }
                sStartedServices.get(serviceClass).onStartCommand(start, 0, ++sStartId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Service> T bind(Class<T> serviceClass) {
        Application application = RuntimeEnvironment.getApplication();
        T service = Robolectric.setupService(serviceClass);
        Intent intent = new Intent(application, serviceClass);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(application, serviceClass), service.onBind(intent));
        return service;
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
