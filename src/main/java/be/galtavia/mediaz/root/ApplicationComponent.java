/*
 * Application-scoped Dagger component built from six modules. Each method exposes one dependency
 * from that graph so code outside the graph can obtain it. Qualifier annotations tell apart
 * bindings of the same type: four DateFormat variants, the Retrofit HTTP cache and the tablet
 * flag.
 */
package be.galtavia.mediaz.root;

import android.content.Context;

import be.galtavia.mediaz.http.AgendaApiService;
import be.galtavia.mediaz.http.ArticleApiService;
import be.galtavia.mediaz.http.EpgApiService;
import be.galtavia.mediaz.http.HttpModule;
import be.galtavia.mediaz.http.LiveShowApiService;
import be.galtavia.mediaz.http.SearchApiService;
import be.galtavia.mediaz.http.SettingsApiService;
import be.galtavia.mediaz.http.ThreadApiService;
import be.galtavia.mediaz.http.gigya.GigyaModule;
import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.http.model.MediaApiService;
import be.galtavia.mediaz.http.model.RetrofitHttpClientQualifier;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.sollevia.gigya.GigyaManager;

import dagger.Component;

import java.text.DateFormat;

import okhttp3.Cache;

@Component(modules = {ApplicationModule.class, HttpModule.class, PicassoModule.class, DateModule.class, GigyaModule.class, SettingsModule.class})
@ApplicationScope
public interface ApplicationComponent {

    Context context();

    Tracker tracker();

    GemiusUtil gemiusUtil();

    // The type arguments must match the GigyaManager binding exactly, or Dagger cannot resolve it.
    GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> gigyaManager();

    SettingsContainer settingsContainer();

    UserSettingsContainer userSettingsContainer();

    // A qualifier is required on each DateFormat method because four of them share the type;
    // without them Dagger could not pick a binding.
    @ApiDateFormatQualifier
    DateFormat apiDateFormat();

    @UserReadableDateFormatQualifier
    DateFormat userReadableDateFormat();

    @TimeFormatQualifier
    DateFormat timeFormat();

    @ShortDateFormatQualifier
    DateFormat shortDateFormat();

    @RetrofitHttpClientQualifier
    Cache retrofitCache();

    // Comes from ApplicationModule, which reads the is_tablet boolean resource.
    @IsTabletQualifier
    boolean isTablet();

    Picasso picasso();

    ArticleApiService articleApiService();

    ThreadApiService threadApiService();

    EpgApiService epgApiService();

    MediaApiService mediaApiService();

    AgendaApiService agendaApiService();

    LiveShowApiService liveShowApiService();

    SettingsApiService settingsApiService();

    SearchApiService searchApiService();
}
