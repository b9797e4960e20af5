/*
 * Supplies application-wide objects from the Application passed to its constructor: the Context, a
 * tablet flag read from resources, the user settings container, a Google Analytics tracker and a
 * Gemius helper. Each is marked @ApplicationScope, so the component creates it at most once.
 */
package be.galtavia.mediaz.root;

import android.content.Context;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.Provides;

/**
 * Module with application-scope dependencies
 */
@dagger.Module
public class ApplicationModule {

    private android.app.Application mApplication;

    public ApplicationModule(android.app.Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationScope
    public Context context() {
        return mApplication;
    }

    @Provides
    @ApplicationScope
    @IsTabletQualifier
    public boolean isTablet() {
        // Calls context() directly instead of taking a Context parameter; the result can differ by
        // device because is_tablet is a resource value.
        return context().getResources().getBoolean(R.bool.is_tablet);
    }

    @Provides
    @ApplicationScope
    public UserSettingsContainer userSettingsContainer(Context context) {
        return new UserSettingsContainer(context);
    }

    @Provides
    @ApplicationScope
    public synchronized Tracker getTracker(Context context) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        return analytics.newTracker(R.xml.global_tracker);
    }

    @Provides
    @ApplicationScope
    public GemiusUtil getGemiusUtil(Context context) {
        // Passes the literal "test" as the second argument, with the hit-collector host and the
        // stream identifier taken from string resources.
        return new GemiusUtil(context, "test", context.getString(R.string.gemius_hit_collector_host), context.getString(R.string.gemius_stream_identifier));
    }
}
