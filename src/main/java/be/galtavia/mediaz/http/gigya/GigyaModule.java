/*
 * Dagger module that builds the application-scoped Gigya manager. The manager is typed to the
 * MediaZ account, profile and factory, asks for the extra address and phones profile fields, and
 * is initialised with the API key and domain read from string resources.
 */
package be.galtavia.mediaz.http.gigya;

import android.content.Context;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.root.ApplicationScope;

import com.sollevia.gigya.GenericGigyaManager;
import com.sollevia.gigya.GigyaManager;

import dagger.Provides;

@dagger.Module
public class GigyaModule {

    @Provides
    @ApplicationScope
    GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> gigyaManager(Context context){
        GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> gigyaManager =
                new GenericGigyaManager<>(MediaZFactory.class);
        gigyaManager.setExtraProfileFields(MediaZProfile.GS_ADDRESS, MediaZProfile.GS_PHONES);

        // Init gigya api.
        gigyaManager.init(context, context.getString(R.string.gigya_api_key), context.getString(R.string.gigya_api_domain));
        return gigyaManager;
    }
}
