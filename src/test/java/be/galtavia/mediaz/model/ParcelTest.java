package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.model.enums.Day;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.ApplicationComponent;

import org.joda.time.LocalTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * What the app puts in an intent (an alarm to edit, a media to play, an event to show) comes
     * back from the parcel with every field it had, nested ones included.
     */
    @Test
    public void whatCrossesAnIntentKeepsEveryField() throws Exception {
        Host.start();
        ApplicationComponent app = Application.getApplicationComponent();
        String site = app.settingsContainer().getCommonSite();

        Alarm alarm = new Alarm();
        alarm.setId(3);
        alarm.setDays(new ArrayList<>(Arrays.asList(Day.SUNDAY, Day.MONDAY)));
        alarm.setRingtone(new AlarmRingtone("5001", AlarmRingtone.RingtoneType.MIX_TAPE, "mix.mp3", "Night Drive Mix", "mix.png", true));
        alarm.setTime(new LocalTime(7, 30));
        alarm.setSnooze(true);
        alarm.setEnabled(true);
        alarm.setOneTimeEvent(true);
        // blockingFirst waits for the first emission; body() is the Retrofit response's parsed
        // JSON.
        MediaOnDemand media = app.mediaApiService().getMediaDetail("5001", site).blockingFirst().body().toMediaOnDemand();
        FavoriteMixtape favorite = media.toFavorite();
        // As the downloader completes a favourite mixtape.
        favorite.setMediaChapters(media.getChapters());
        favorite.setLocalFileId(7);
        favorite.setDownloadingDone(true);

        List<Parcelable> travellers = Arrays.asList(alarm, media, favorite,
                app.liveShowApiService().getLiveShow(site).blockingFirst().body().toLiveShow(),
                app.epgApiService().getChannels(site, 0, 1).blockingFirst().body().get(0).toChannel(),
                app.agendaApiService().getDetail("e02", site).blockingFirst().body().toEvent(),
                app.settingsContainer().getGemiusPage(GemiusPage.Screen.HOME));
        for (Parcelable original : travellers) {
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(original, 0);
            // The parcel must be rewound before reading, or readParcelable starts past the written
            // data.
            parcel.setDataPosition(0);
            // writeParcelable stored the class name, so reading needs a class loader that can find
            // the app's class.
            Object copy = parcel.readParcelable(original.getClass().getClassLoader());
            parcel.recycle();
            assertSameFields(original.getClass().getSimpleName(), original, copy);
        }
    }

    /** Compares field by field, through the app's own classes and lists. */
    private static void assertSameFields(String path, Object original, Object copy) throws IllegalAccessException {
        // App classes are told apart by package prefix; null is never one.
        boolean ownClass = original != null && original.getClass().getName().startsWith("be.galtavia.mediaz.");
        // && binds tighter than ||. Values that are outside the app and are not lists, null
        // included, go to assertEquals, and so does any pair that is already equal.
        if (!ownClass && !(original instanceof List) || original.equals(copy)) {
            assertEquals(path, original, copy);
        } else if (original instanceof List) {
            assertEquals(path, ((List<?>) original).size(), ((List<?>) copy).size());
            for (int i = 0; i < ((List<?>) original).size(); i++) {
                assertSameFields(path + "[" + i + "]", ((List<?>) original).get(i), ((List<?>) copy).get(i));
            }
        } else {
            assertEquals(path, original.getClass(), copy == null ? null : copy.getClass());
            // Walks up the superclasses while they stay in the app's package, so inherited fields
            // are compared and framework base classes are not.
            for (Class<?> type = original.getClass(); type.getName().startsWith("be.galtavia.mediaz."); type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        // The path grows as Class.field[index], naming the exact field that
                        // differs.
                        assertSameFields(path + "." + field.getName(), field.get(original), field.get(copy));
                    }
                }
            }
        }
    }
}
