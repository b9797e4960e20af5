/*
 * Builds the object graph for the alarm overview fragment and fills that fragment's injected
 * fields. Builder collects two modules, which get no-arg defaults when absent, and an
 * ApplicationComponent, which is required. initialize then chains providers: the repository and
 * alarm util feed the model, the model feeds the presenter, and Picasso feeds the adapter.
 * Repository, util, model, presenter and adapter are wrapped in DoubleCheck, so each is created
 * once per component and reused afterwards. Context, Picasso, settings, tracker and the Gemius
 * util are asked of the ApplicationComponent on every get.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import android.content.Context;

import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule;
import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule_GetAlarmRepositoryFactory;
import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule_GetAlarmUtilFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.AlarmUtil;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAlarmOverviewComponent implements AlarmOverviewComponent {
  /**
   * Assigned last in initialize, after every provider it reads; since the constructor runs
   * initialize, inject always finds it set.
   */
  private MembersInjector<AlarmOverViewFragment> alarmOverViewFragmentMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<AlarmRepository> getAlarmRepositoryProvider;

  private Provider<AlarmUtil> getAlarmUtilProvider;

  private Provider<AlarmOverviewMVP.Model> getModelProvider;

  private Provider<AlarmOverviewMVP.Presenter> getPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<AlarmOverviewAdapter> getAdapterProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  /**
   * Private, so instances come only from Builder.build, which has already required an
   * ApplicationComponent.
   */
  private DaggerAlarmOverviewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assignments follow dependency order, because each factory receives provider fields that must
    // already be non-null; the repository comes first since the model factory takes it.
    this.getAlarmRepositoryProvider =
        DoubleCheck.provider(
            AlarmRepositoryModule_GetAlarmRepositoryFactory.create(builder.alarmRepositoryModule));
    // Not memoized: each get asks the ApplicationComponent again, and a null result throws
    // NullPointerException with this message.
    this.contextProvider =
        new Factory<Context>() {
          // Reads the builder's component once, when this anonymous factory is created during
          // initialize.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The util factory needs a Context, so contextProvider must be assigned before this line.
    this.getAlarmUtilProvider =
        DoubleCheck.provider(
            AlarmRepositoryModule_GetAlarmUtilFactory.create(
                builder.alarmRepositoryModule, contextProvider));
    // Both inputs are memoized, so the single model wraps one repository and one util for the
    // component's lifetime.
    this.getModelProvider =
        DoubleCheck.provider(
            AlarmOverviewModule_GetModelFactory.create(
                builder.alarmOverviewModule, getAlarmRepositoryProvider, getAlarmUtilProvider));
    // Memoized as well, so every inject on this component receives the same presenter, built on
    // the single model.
    this.getPresenterProvider =
        DoubleCheck.provider(
            AlarmOverviewModule_GetPresenterFactory.create(builder.alarmOverviewModule, getModelProvider));
    this.picassoProvider =
        new Factory<Picasso>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Picasso comes from a non-memoized provider, but because the adapter itself is memoized,
    // Picasso is fetched only when the adapter is first built.
    this.getAdapterProvider =
        DoubleCheck.provider(
            AlarmOverviewModule_GetAdapterFactory.create(builder.alarmOverviewModule, picassoProvider));
    this.settingsContainerProvider =
        new Factory<SettingsContainer>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SettingsContainer get() {
            return Preconditions.checkNotNull(
                applicationComponent.settingsContainer(),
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
    this.gemiusUtilProvider =
        new Factory<GemiusUtil>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GemiusUtil get() {
            return Preconditions.checkNotNull(
                applicationComponent.gemiusUtil(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The six providers are passed by position, so their order must match the parameter order of
    // AlarmOverViewFragment_MembersInjector.create.
    this.alarmOverViewFragmentMembersInjector =
        AlarmOverViewFragment_MembersInjector.create(
            getPresenterProvider,
            picassoProvider,
            getAdapterProvider,
            settingsContainerProvider,
            trackerProvider,
            gemiusUtilProvider);
  }

  /**
   * Injecting a second fragment through the same component hands it the same presenter and
   * adapter, because those providers are memoized.
   */
  @Override
  public void inject(AlarmOverViewFragment alarmOverViewFragment) {
    alarmOverViewFragmentMembersInjector.injectMembers(alarmOverViewFragment);
  }

  public static final class Builder {
    private AlarmOverviewModule alarmOverviewModule;

    private AlarmRepositoryModule alarmRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules are optional and default to new instances. The ApplicationComponent has no default,
     * so leaving it out fails here with IllegalStateException rather than later inside a provider.
     */
    public AlarmOverviewComponent build() {
      if (alarmRepositoryModule == null) {
        this.alarmRepositoryModule = new AlarmRepositoryModule();
      }
      if (alarmOverviewModule == null) {
        this.alarmOverviewModule = new AlarmOverviewModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmOverviewComponent(this);
    }

    /**
     * A null argument is rejected immediately by checkNotNull; the setter returns the builder so
     * calls can be chained.
     */
    public Builder alarmOverviewModule(AlarmOverviewModule alarmOverviewModule) {
      this.alarmOverviewModule = Preconditions.checkNotNull(alarmOverviewModule);
      return this;
    }

    public Builder alarmRepositoryModule(AlarmRepositoryModule alarmRepositoryModule) {
      this.alarmRepositoryModule = Preconditions.checkNotNull(alarmRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
