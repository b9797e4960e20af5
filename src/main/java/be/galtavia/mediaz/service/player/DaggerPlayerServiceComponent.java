/*
 * Wires a PlayerService's injected members from an ApplicationComponent supplied through the
 * Builder. build() refuses to proceed until applicationComponent(...) has been called, and the
 * constructor then runs initialize once. initialize wraps the parent component's
 * userSettingsContainer() and gemiusUtil() accessors in Factory providers and hands both to the
 * PlayerService members injector. The providers call nothing at build time: each get() calls the
 * parent accessor afresh.
 */
package be.galtavia.mediaz.service.player;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.UserSettingsContainer;
import be.galtavia.mediaz.ui.user_settings.UserSettingsModule;
import be.galtavia.mediaz.util.GemiusUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPlayerServiceComponent implements PlayerServiceComponent {
  private Provider<UserSettingsContainer> userSettingsContainerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  private MembersInjector<PlayerService> playerServiceMembersInjector;

  private DaggerPlayerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.userSettingsContainerProvider = new Factory<UserSettingsContainer>() {
      // The parent component is copied into a field when initialize runs, so later builder changes
      // do not reach this provider.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public UserSettingsContainer get() {
        // A null from the parent accessor becomes a NullPointerException carrying this message
        // instead of being injected.
        return Preconditions.checkNotNull(
            applicationComponent.userSettingsContainer(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.gemiusUtilProvider = new Factory<GemiusUtil>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public GemiusUtil get() {
        return Preconditions.checkNotNull(
            applicationComponent.gemiusUtil(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.playerServiceMembersInjector = PlayerService_MembersInjector.create(userSettingsContainerProvider, gemiusUtilProvider);
  }

  @Override
  public void inject(PlayerService playerService) {
    playerServiceMembersInjector.injectMembers(playerService);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public PlayerServiceComponent build() {
      if (applicationComponent == null) {
        // A missing parent is reported here, when the component is built, rather than later inside
        // a provider.
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayerServiceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder userSettingsModule(UserSettingsModule userSettingsModule) {
      // Only null is rejected; the module itself is discarded, so calling this has no effect on
      // the built component.
      Preconditions.checkNotNull(userSettingsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected at once, so build()'s check only fails when this setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
