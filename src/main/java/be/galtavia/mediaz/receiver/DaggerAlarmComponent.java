/*
 * This Dagger component builds its provider graph once, in the constructor. A Context provider
 * reads from the application component, a cached AlarmUtil provider is built from that Context and
 * the alarm repository module, and a members injector for BootReceiver uses that cached provider.
 * The Builder must receive an ApplicationComponent before build(); if no module is supplied,
 * build() creates one.
 */
package be.galtavia.mediaz.receiver;

import android.content.Context;

import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule;
import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule_GetAlarmUtilFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.util.AlarmUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires BootReceiver's AlarmUtil from an ApplicationComponent and AlarmRepositoryModule.
 * AlarmReceiver has no injected members, so its injection does nothing.
 */
public final class DaggerAlarmComponent implements AlarmComponent {
  private Provider<Context> contextProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the AlarmUtil and every later get() on this
   * component returns that same instance. A new component gets a new one.
   */
  private Provider<AlarmUtil> getAlarmUtilProvider;

  private MembersInjector<BootReceiver> bootReceiverMembersInjector;

  private DaggerAlarmComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the application component captured from the builder. A null result throws
    // NullPointerException with the message below.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getAlarmUtilProvider =
        DoubleCheck.provider(
            AlarmRepositoryModule_GetAlarmUtilFactory.create(
                builder.alarmRepositoryModule, contextProvider));

    // BootReceiver's injector receives the cached provider, so repeated injections from one
    // component share one AlarmUtil.
    this.bootReceiverMembersInjector = BootReceiver_MembersInjector.create(getAlarmUtilProvider);
  }

  @Override
  public void inject(AlarmReceiver activity) {
    // Dagger's no-op injector leaves the receiver unchanged, so calling inject for AlarmReceiver
    // has no effect.
    MembersInjectors.<AlarmReceiver>noOp().injectMembers(activity);
  }

  @Override
  public void inject(BootReceiver bootReceiver) {
    bootReceiverMembersInjector.injectMembers(bootReceiver);
  }

  public static final class Builder {
    private AlarmRepositoryModule alarmRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AlarmComponent build() {
      // A missing module is filled with a fresh instance. A missing application component cannot
      // be supplied here, so build() throws IllegalStateException naming the type.
      if (alarmRepositoryModule == null) {
        this.alarmRepositoryModule = new AlarmRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmComponent(this);
    }

    public Builder alarmRepositoryModule(AlarmRepositoryModule alarmRepositoryModule) {
      // checkNotNull rejects null when the value is set, with NullPointerException, so build()
      // never sees an explicitly passed null.
      this.alarmRepositoryModule = Preconditions.checkNotNull(alarmRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
