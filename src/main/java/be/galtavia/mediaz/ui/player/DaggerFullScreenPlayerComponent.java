/*
 * Builds the object graph that injects a FullscreenPlayerActivity. The Builder collects a
 * BaseActivityModule, creating a default one if none is given, and a required
 * ApplicationComponent. build() checks these, and the constructor then runs initialize once to
 * wire the providers. inject() hands the activity to the members injector. The model and the
 * presenter are cached per component instance, while the tracker is fetched from the application
 * component on every request.
 */
package be.galtavia.mediaz.ui.player;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.base.BaseActivityMVP;
import be.galtavia.mediaz.ui.base.BaseActivityModule;
import be.galtavia.mediaz.ui.base.BaseActivityModule_BaseActivityModelFactory;
import be.galtavia.mediaz.ui.base.BaseActivityModule_BaseActivityPresenterFactory;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFullScreenPlayerComponent
    implements FullScreenPlayerComponent {
  private Provider<BaseActivityMVP.Model> baseActivityModelProvider;
  private Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;
  private Provider<Tracker> trackerProvider;
  private MembersInjector<FullscreenPlayerActivity> fullscreenPlayerActivityMembersInjector;

  private DaggerFullScreenPlayerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first model it creates, so the presenter and every injection through
    // this component share one model instance.
    this.baseActivityModelProvider =
        DoubleCheck.provider(BaseActivityModule_BaseActivityModelFactory.create(builder.baseActivityModule));
    // The presenter factory receives the cached model provider, so baseActivityModelProvider must
    // be assigned before this line or a null would be passed in.
    this.baseActivityPresenterProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityPresenterFactory.create(
                builder.baseActivityModule, baseActivityModelProvider));
    // Not cached: each get() asks the application component again, and a null answer raises a
    // NullPointerException with the message shown.
    this.trackerProvider =
        new Factory<Tracker>() {
          // Read from the builder when initialize runs, so later changes to the builder do not
          // reach this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(
                applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Needs the presenter and tracker providers assigned above, so it must stay last in
    // initialize.
    this.fullscreenPlayerActivityMembersInjector =
        FullscreenPlayerActivity_MembersInjector.create(
            baseActivityPresenterProvider, trackerProvider);
  }

  @Override
  public void inject(FullscreenPlayerActivity fullscreenPlayerActivity) {
    fullscreenPlayerActivityMembersInjector.injectMembers(fullscreenPlayerActivity);
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a fresh default, but a missing application component is an
     * error, because the tracker can only come from it.
     */
    public FullScreenPlayerComponent build() {
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFullScreenPlayerComponent(this);
    }

    /**
     * Both setters reject null at once through checkNotNull, so the null checks in build() only
     * catch fields that were never set.
     */
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
