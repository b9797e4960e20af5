/*
 * Builds the alarm setup injection graph from a parent AlarmCreateComponent and an
 * AlarmSetupModule. The builder must receive the parent component and creates a new module when
 * none is given; build then runs initialize once. initialize wraps three parent getters as
 * providers that reject null and feeds the model provider into a DoubleCheck-cached presenter
 * factory. It then hands the presenter, settings and tracker providers to the fragment's members
 * injector, which inject uses. Every fragment injected by one instance shares one presenter, while
 * settings and tracker are re-read from the parent on every get.
 */
package be.galtavia.mediaz.ui.alarm_creation.alarm_main;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateComponent;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAlarmSetupComponent implements AlarmSetupComponent {
  private Provider<AlarmCreateMVP.Model> alarmCreationModelProvider;

  private Provider<AlarmSetupMVP.Presenter> presenterProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<Tracker> trackerProvider;

  private MembersInjector<AlarmSetupFragment> alarmSetupFragmentMembersInjector;

  private DaggerAlarmSetupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.alarmCreationModelProvider =
        new Factory<AlarmCreateMVP.Model>() {
          // Each adapter keeps the parent component captured when initialize ran; the model getter
          // is called only when the presenter is first built.
          private final AlarmCreateComponent alarmCreateComponent = builder.alarmCreateComponent;

          @Override
          public AlarmCreateMVP.Model get() {
            return Preconditions.checkNotNull(
                alarmCreateComponent.alarmCreationModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first presenter built, which is how this component keeps the
    // SubActivityScope binding to one instance.
    this.presenterProvider =
        DoubleCheck.provider(
            AlarmSetupModule_PresenterFactory.create(
                builder.alarmSetupModule, alarmCreationModelProvider));

    this.settingsContainerProvider =
        new Factory<SettingsContainer>() {
          private final AlarmCreateComponent alarmCreateComponent = builder.alarmCreateComponent;

          @Override
          public SettingsContainer get() {
            return Preconditions.checkNotNull(
                alarmCreateComponent.settingsContainer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.trackerProvider =
        new Factory<Tracker>() {
          private final AlarmCreateComponent alarmCreateComponent = builder.alarmCreateComponent;

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(
                alarmCreateComponent.tracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.alarmSetupFragmentMembersInjector =
        AlarmSetupFragment_MembersInjector.create(
            presenterProvider, settingsContainerProvider, trackerProvider);
  }

  @Override
  public void inject(AlarmSetupFragment fragment) {
    alarmSetupFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AlarmSetupModule alarmSetupModule;

    private AlarmCreateComponent alarmCreateComponent;

    private Builder() {}

    public AlarmSetupComponent build() {
      // A missing module is replaced with a default one, but the parent component has no default
      // and must be set.
      if (alarmSetupModule == null) {
        this.alarmSetupModule = new AlarmSetupModule();
      }
      if (alarmCreateComponent == null) {
        throw new IllegalStateException(
            AlarmCreateComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmSetupComponent(this);
    }

    public Builder alarmSetupModule(AlarmSetupModule alarmSetupModule) {
      this.alarmSetupModule = Preconditions.checkNotNull(alarmSetupModule);
      return this;
    }

    public Builder alarmCreateComponent(AlarmCreateComponent alarmCreateComponent) {
      // A null argument fails at once with a NullPointerException from checkNotNull rather than at
      // build time.
      this.alarmCreateComponent = Preconditions.checkNotNull(alarmCreateComponent);
      return this;
    }
  }
}
