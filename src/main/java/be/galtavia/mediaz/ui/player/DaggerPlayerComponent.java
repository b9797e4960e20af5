/*
 * Builds the injection graph for PlayerFragment. It supplies a UserSettingsContainer and a
 * Tracker, and both are read from the ApplicationComponent on every request with no caching. The
 * Builder requires an application component, which build() checks before the constructor runs
 * initialize. inject() then passes the fragment to the members injector built from those two
 * providers.
 */
package be.galtavia.mediaz.ui.player;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.UserSettingsContainer;
import be.galtavia.mediaz.ui.user_settings.UserSettingsModule;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPlayerComponent implements PlayerComponent {
  private Provider<UserSettingsContainer> userSettingsContainerProvider;
  private Provider<Tracker> trackerProvider;
  private MembersInjector<PlayerFragment> playerFragmentMembersInjector;

  private DaggerPlayerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() calls the application component again, and a null answer raises a
    // NullPointerException with the message shown.
    this.userSettingsContainerProvider =
        new Factory<UserSettingsContainer>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserSettingsContainer get() {
            return Preconditions.checkNotNull(
                applicationComponent.userSettingsContainer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.trackerProvider =
        new Factory<Tracker>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(
                applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The injector receives the providers rather than values, and they are created here once per
    // component.
    this.playerFragmentMembersInjector =
        PlayerFragment_MembersInjector.create(
            userSettingsContainerProvider, trackerProvider);
  }

  @Override
  public void inject(PlayerFragment playerFragment) {
    playerFragmentMembersInjector.injectMembers(playerFragment);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder userSettingsModule(UserSettingsModule userSettingsModule) {
      // A null argument still throws here, even though nothing is stored.
      Preconditions.checkNotNull(userSettingsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PlayerComponent build() {
      // The application component is the only source of both injected values, so building without
      // it fails at once.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayerComponent(this);
    }
  }
}
