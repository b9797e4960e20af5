/*
 * Application subclass that builds the app-wide Dagger ApplicationComponent and starts the
 * libraries the app depends on when the process starts. onCreate first stores the instance in a
 * static field and builds the component, because the static accessors and the later
 * push-notification setup depend on them. It then sets up Realm, Crashlytics, JW Player,
 * Calligraphy fonts and the SettingsUpdateService, applies the user's push preference to Airship
 * and configures Gemius. Static helpers expose the component and this package's version name and
 * code.
 */
package be.galtavia.mediaz.root;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.service.SettingsUpdateService;

import com.crashlytics.android.Crashlytics;
import com.gemius.sdk.Config;
import com.gemius.sdk.audience.AudienceConfig;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.urbanairship.UAirship;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class Application extends android.app.Application {

    private ApplicationComponent mComponent;
    /**
     * Set at the start of onCreate; until then the static accessors either return null or throw.
     */
    private static Application sApplication;

    @Override
    public void onCreate() {
        super.onCreate();

        sApplication = this;

        mComponent = DaggerApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        // Realm database library initialization
        Realm.init(this);
        // When the schema changes, the local database is deleted instead of migrated, so anything
        // stored there must be rebuildable.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build());

        // Crashlytics initialization
        Fabric.with(this, new Crashlytics());

        // JW player initialization
        JWPlayerView.setLicenseKey(this, getString(R.string.jwplayer_licence_key));

        //Calligraphy init
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_montserrat))
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        //SettingsService launch
        startService(new Intent(this, SettingsUpdateService.class));

        // Needs the component built above; the stored push preference from UserSettingsContainer
        // turns Airship user notifications on or off.
        UAirship.shared().getPushManager().setUserNotificationsEnabled(getApplicationComponent().userSettingsContainer().arePushNotificationsEnabled());

        // The Gemius app version comes from getAppVersionName, which falls back to an empty
        // string.
        Config.setAppInfo(getString(R.string.gemius_app_name), getAppVersionName());
        Config.setLoggingEnabled(true);

        AudienceConfig.getSingleton().setHitCollectorHost(getString(R.string.gemius_hit_collector_host));
        AudienceConfig.getSingleton().setScriptIdentifier(getString(R.string.gemius_script_identifier));

    }

    public static Application getApplication() {
        return sApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before classes from secondary dex files are loaded on
        // Android versions without native multidex.
        MultiDex.install(this);
    }

    /**
     * Get the {@link ApplicationComponent} building the app
     */
    public static ApplicationComponent getApplicationComponent() {
        // Throws a NullPointerException if it is called before onCreate has set sApplication.
        return getApplication().getComponent();
    }

    private static PackageInfo getPackageInfo(){
        PackageInfo pInfo = null;

        try {
            // Asks for this app's own package with no extra flags; if it is not found, null is
            // returned and the version helpers fall back to defaults.
            pInfo = sApplication.getPackageManager().getPackageInfo(sApplication.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {}

        return pInfo;
    }

    public static String getAppVersionName(){
        // Stays empty when package info is unavailable.
        String versionName = "";

        PackageInfo pInfo = getPackageInfo();
        if (pInfo != null){
            versionName = pInfo.versionName;
        }

        return versionName;
    }

    public static int getAppVersionCode(){
        // Stays 0 when package info is unavailable.
        int versionCode = 0;

        PackageInfo pInfo = getPackageInfo();
        if (pInfo != null){
            versionCode = pInfo.versionCode;
        }

        return versionCode;
    }
    /**
     * Get the {@link ApplicationComponent} building the app
     */
    public ApplicationComponent getComponent() {
        return mComponent;
    }

}
