/*
 * Fills PlayerService's two injected fields from their providers. Each injection calls get()
 * again, so whether instances are shared depends on each provider's scoping.
 */
package be.galtavia.mediaz.service.player;

import be.galtavia.mediaz.root.UserSettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {

  private final Provider<UserSettingsContainer> mUserSettingsProvider;
  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public PlayerService_MembersInjector(Provider<UserSettingsContainer> mUserSettingsProvider, Provider<GemiusUtil> mGemiusUtilProvider) {
    // These asserts only run when assertions are enabled, so a null provider otherwise shows up
    // later as a NullPointerException in injectMembers.
    assert mUserSettingsProvider != null;
    this.mUserSettingsProvider = mUserSettingsProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
  }

  public static MembersInjector<PlayerService> create(
      Provider<UserSettingsContainer> mUserSettingsProvider, Provider<GemiusUtil> mGemiusUtilProvider) {
    return new PlayerService_MembersInjector(mUserSettingsProvider, mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(PlayerService instance) {
    // A null target fails here with an explicit message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserSettings = mUserSettingsProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Each static helper fills a single field with its own provider, without needing an injector
   * instance.
   */
  public static void injectMUserSettings( PlayerService instance,Provider<UserSettingsContainer> mUserSettingsProvider) {
    instance.mUserSettings = mUserSettingsProvider.get();
  }

  public static void injectMGemiusUtil( PlayerService instance,Provider<GemiusUtil> mGemiusUtilProvider ) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
