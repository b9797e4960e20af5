/*
 * This Dagger component wires a provider chain once, in initialize(). The base module's model
 * feeds the base presenter, and a Context read from the ApplicationComponent feeds the home
 * repository. That repository, together with the alarm repository, feeds the home model, which in
 * turn feeds the home presenter. Every module-backed provider is wrapped in DoubleCheck, so within
 * one component each object is created at most once, on its first get(). inject(HomeActivity) sets
 * both the base presenter and the home presenter through the generated injector.
 */
package be.galtavia.mediaz.ui.home;

import android.content.Context;

import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule;
import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule_GetAlarmRepositoryFactory;
import be.galtavia.mediaz.repository.home.HomeRepository;
import be.galtavia.mediaz.repository.home.HomeRepositoryModule;
import be.galtavia.mediaz.repository.home.HomeRepositoryModule_HomeRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.base.BaseActivityMVP;
import be.galtavia.mediaz.ui.base.BaseActivityModule;
import be.galtavia.mediaz.ui.base.BaseActivityModule_BaseActivityModelFactory;
import be.galtavia.mediaz.ui.base.BaseActivityModule_BaseActivityPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the home graph and fills a HomeActivity. Each instance keeps its own cached repositories,
 * models and presenters.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Cached; the base presenter below receives this same model instance.
   */
  private Provider<BaseActivityMVP.Model> baseActivityModelProvider;

  /**
   * Handed to the HomeActivity injector as the BaseActivity presenter.
   */
  private Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;

  /**
   * Not cached: every get() asks the application component again and fails with
   * NullPointerException on null.
   */
  private Provider<Context> contextProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  /**
   * Built from the alarm module alone, with no Context.
   */
  private Provider<AlarmRepository> getAlarmRepositoryProvider;

  private Provider<HomeMVP.Model> homeModelProvider;

  private Provider<HomeMVP.Presenter> homePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The order matters: each provider is created before any provider that takes it as an
    // argument, because the factory captures the field's current value, which would otherwise
    // still be null.
    this.baseActivityModelProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityModelFactory.create(builder.baseActivityModule));

    this.baseActivityPresenterProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityPresenterFactory.create(
                builder.baseActivityModule, baseActivityModelProvider));

    // The anonymous factory captures the application component when initialize runs; later changes
    // to the builder do not reach it.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The repository is created once, so the Context provider is consulted only on the first
    // get().
    this.homeRepositoryProvider =
        DoubleCheck.provider(
            HomeRepositoryModule_HomeRepositoryFactory.create(
                builder.homeRepositoryModule, contextProvider));

    this.getAlarmRepositoryProvider =
        DoubleCheck.provider(
            AlarmRepositoryModule_GetAlarmRepositoryFactory.create(builder.alarmRepositoryModule));

    // The first get() builds both repositories, unless they are already cached, before creating
    // the home model.
    this.homeModelProvider =
        DoubleCheck.provider(
            HomeModule_HomeModelFactory.create(
                builder.homeModule, homeRepositoryProvider, getAlarmRepositoryProvider));

    // HomeActivity instances injected from the same component share this presenter; a new
    // component gives a new one.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomeModule_HomePresenterFactory.create(builder.homeModule, homeModelProvider));

    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(baseActivityPresenterProvider, homePresenterProvider);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // After the first injection, both presenter fields receive the cached instances.
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private HomeModule homeModule;

    private HomeRepositoryModule homeRepositoryModule;

    private AlarmRepositoryModule alarmRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The modules fall back to new instances when not supplied. The application component has no
     * default and must be set before build().
     */
    public HomeComponent build() {
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (homeRepositoryModule == null) {
        this.homeRepositoryModule = new HomeRepositoryModule();
      }
      if (alarmRepositoryModule == null) {
        this.alarmRepositoryModule = new AlarmRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // Passing null fails here with NullPointerException, not later at build().
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder homeRepositoryModule(HomeRepositoryModule homeRepositoryModule) {
      this.homeRepositoryModule = Preconditions.checkNotNull(homeRepositoryModule);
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
