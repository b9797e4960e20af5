/*
 * Dagger module binding GigyaRepository to a GigyaRepositoryImpl wrapping the injected
 * GigyaManager for MediaZAccount, MediaZProfile and MediaZFactory. The method is named
 * epgRepository, and its factory class takes that name; PlayerControllerScope lets a scoped
 * component keep one instance.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryImpl;
import be.galtavia.mediaz.ui.player.PlayerControllerScope;

import com.sollevia.gigya.GigyaManager;

import dagger.Provides;

@dagger.Module
public class PlayerGigyaRepositoryModule {
    @Provides
    @PlayerControllerScope
    public GigyaRepository epgRepository(GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> gigyaManager) {
        return new GigyaRepositoryImpl(gigyaManager);
    }
}
