/*
 * Wires the live player's UI controller to the application-wide dependencies. A Builder takes an
 * ApplicationComponent, and build() refuses to proceed until one is set. initialize then creates
 * two providers that fetch Picasso and Tracker from that component on each get() call. Both feed a
 * members injector, so inject() can fill a controller's fields only after build() has run.
 */
package be.galtavia.mediaz.ui.player.live;

import be.galtavia.mediaz.root.ApplicationComponent;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLivePlayerComponent implements LivePlayerComponent {
  private Provider<Picasso> picassoProvider;

  private Provider<Tracker> trackerProvider;

  private MembersInjector<LivePlayerUiController> livePlayerUiControllerMembersInjector;

  private DaggerLivePlayerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory copies the builder's component into its own field when it is created, so later
    // calls on the builder do not change it. If picasso() returns null, get() throws a
    // NullPointerException with this message instead of injecting null.
    this.picassoProvider = new Factory<Picasso>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(
            applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.trackerProvider = new Factory<Tracker>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Tracker get() {
        return Preconditions.checkNotNull(
            applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The injector keeps the providers rather than their values, so every inject call asks the
    // application component again.
    this.livePlayerUiControllerMembersInjector =
        LivePlayerUiController_MembersInjector.create(picassoProvider, trackerProvider);
  }

  @Override
  public void inject(LivePlayerUiController ondemandPlayerUiController) {
    livePlayerUiControllerMembersInjector.injectMembers(ondemandPlayerUiController);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public LivePlayerComponent build() {
      // Without this check, the factories would hold a null component and fail only later, at
      // inject time.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLivePlayerComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
