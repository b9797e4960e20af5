/*
 * Dagger module that builds one SettingsContainer per application scope from the injected Context.
 */
package be.galtavia.mediaz.root;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {

    @Provides
    @ApplicationScope
    SettingsContainer settingsContainer(Context context) {
        return new SettingsContainer(context);
    }

}
