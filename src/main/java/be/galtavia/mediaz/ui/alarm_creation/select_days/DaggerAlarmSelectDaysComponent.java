/*
 * Builds the object graph for the day-selection screen from a builder holding the module and the
 * parent alarm-creation component. initialize wires the adapter and presenter factories through
 * DoubleCheck, so each component instance hands out one adapter and one presenter. The model is
 * read from the parent component whenever it is asked for. inject hands the fragment to the
 * members injector, which fills both fields.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_days;

import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateComponent;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAlarmSelectDaysComponent implements AlarmSelectDaysComponent {
  private Provider<AlarmSelectDaysAdapter> getAdapterProvider;

  private Provider<AlarmCreateMVP.Model> alarmCreationModelProvider;

  private Provider<AlarmSelectDaysMVP.Presenter> getPresenterProvider;

  private MembersInjector<AlarmSelectDaysFragment> alarmSelectDaysFragmentMembersInjector;

  private DaggerAlarmSelectDaysComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first result and returns it afterwards, giving one adapter per
    // component instance.
    this.getAdapterProvider =
        DoubleCheck.provider(
            AlarmSelectDaysModule_GetAdapterFactory.create(builder.alarmSelectDaysModule));

    // Not cached: each get asks the parent component again and rejects null. Because the presenter
    // provider below is cached, the model is fetched once, when the presenter is first built.
    this.alarmCreationModelProvider =
        new Factory<AlarmCreateMVP.Model>() {
          private final AlarmCreateComponent alarmCreateComponent = builder.alarmCreateComponent;

          @Override
          public AlarmCreateMVP.Model get() {
            return Preconditions.checkNotNull(
                alarmCreateComponent.alarmCreationModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getPresenterProvider =
        DoubleCheck.provider(
            AlarmSelectDaysModule_GetPresenterFactory.create(
                builder.alarmSelectDaysModule, alarmCreationModelProvider));

    this.alarmSelectDaysFragmentMembersInjector =
        AlarmSelectDaysFragment_MembersInjector.create(getAdapterProvider, getPresenterProvider);
  }

  @Override
  public void inject(AlarmSelectDaysFragment fragment) {
    alarmSelectDaysFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AlarmSelectDaysModule alarmSelectDaysModule;

    private AlarmCreateComponent alarmCreateComponent;

    private Builder() {}

    /**
     * The module is optional and created on demand, but the parent component is required; without
     * it build throws IllegalStateException naming the component class.
     */
    public AlarmSelectDaysComponent build() {
      if (alarmSelectDaysModule == null) {
        this.alarmSelectDaysModule = new AlarmSelectDaysModule();
      }
      if (alarmCreateComponent == null) {
        throw new IllegalStateException(
            AlarmCreateComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmSelectDaysComponent(this);
    }

    public Builder alarmSelectDaysModule(AlarmSelectDaysModule alarmSelectDaysModule) {
      // Each setter rejects null at once, so a missing value shows up here rather than later in
      // build.
      this.alarmSelectDaysModule = Preconditions.checkNotNull(alarmSelectDaysModule);
      return this;
    }

    public Builder alarmCreateComponent(AlarmCreateComponent alarmCreateComponent) {
      this.alarmCreateComponent = Preconditions.checkNotNull(alarmCreateComponent);
      return this;
    }
  }
}
