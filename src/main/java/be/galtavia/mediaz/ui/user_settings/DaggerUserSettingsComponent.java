/*
 * Assembles the object graph for the user settings screen and injects it into
 * UserSettingsFragment. initialize builds one provider per dependency. Objects the application
 * already owns are fetched from ApplicationComponent on each request and rejected if null. The
 * adapter, repositories, model and presenter come from module factories wrapped in DoubleCheck, so
 * each is created once per component and then reused. The Builder supplies the modules and the
 * required ApplicationComponent, and inject hands the finished providers to the fragment's members
 * injector.
 */
package be.galtavia.mediaz.ui.user_settings;

import android.content.Context;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule_EpgRepositoryFactory;
import be.galtavia.mediaz.repository.user_settings.UserSettingsRepository;
import be.galtavia.mediaz.repository.user_settings.UserSettingsRepositoryModule;
import be.galtavia.mediaz.repository.user_settings.UserSettingsRepositoryModule_UserSettingsRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.root.UserSettingsContainer;
import be.galtavia.mediaz.settings.SettingsRepository;
import be.galtavia.mediaz.settings.SettingsRepositoryModule;
import be.galtavia.mediaz.settings.SettingsRepositoryModule_SettingsRepositoryFactory;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.sollevia.gigya.GigyaManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserSettingsComponent implements UserSettingsComponent {
  /**
   * Delegates to ApplicationComponent on every get, with no caching at this level.
   */
  private Provider<Context> contextProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<UserSettingsContainer> userSettingsContainerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<UserSettingsAdapter> userSettingsAdapterProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider;

  private Provider<GigyaRepository> epgRepositoryProvider;

  private Provider<UserSettingsMVP.Model> userSettingsModelProvider;

  private Provider<UserSettingsMVP.Presenter> userSettingsPresenterProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  /**
   * Created last in initialize, after every provider it receives has been assigned.
   */
  private MembersInjector<UserSettingsFragment> userSettingsFragmentMembersInjector;

  private DaggerUserSettingsComponent(Builder builder) {
    // Only evaluated when the JVM runs with assertions enabled; build always passes itself, so the
    // builder is non-null there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers are assigned in dependency order because each factory receives the provider fields
    // it needs when it is constructed; moving an assignment below one that reads it would hand
    // null to that factory.
    this.contextProvider =
        new Factory<Context>() {
          // The component is copied from the builder into the factory when the provider is
          // created, so later changes to the builder do not reach it.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            // checkNotNull throws NullPointerException with this message if the application
            // component returns null, so a missing context fails when it is requested rather than
            // later at use.
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.settingsContainerProvider =
        new Factory<SettingsContainer>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SettingsContainer get() {
            return Preconditions.checkNotNull(
                applicationComponent.settingsContainer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userSettingsContainerProvider =
        new Factory<UserSettingsContainer>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserSettingsContainer get() {
            return Preconditions.checkNotNull(
                applicationComponent.userSettingsContainer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.trackerProvider =
        new Factory<Tracker>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(
                applicationComponent.tracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck keeps the first instance it creates, so every injection through this component
    // gets the same adapter, built from the context, settings, user settings and tracker.
    this.userSettingsAdapterProvider =
        DoubleCheck.provider(
            UserSettingsModule_UserSettingsAdapterFactory.create(
                builder.userSettingsModule,
                contextProvider,
                settingsContainerProvider,
                userSettingsContainerProvider,
                trackerProvider));
    this.settingsRepositoryProvider =
        DoubleCheck.provider(
            SettingsRepositoryModule_SettingsRepositoryFactory.create(
                builder.settingsRepositoryModule, contextProvider, settingsContainerProvider));
    // Needs only its module, no other providers.
    this.userSettingsRepositoryProvider =
        DoubleCheck.provider(
            UserSettingsRepositoryModule_UserSettingsRepositoryFactory.create(
                builder.userSettingsRepositoryModule));
    this.gigyaManagerProvider =
        new Factory<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> get() {
            return Preconditions.checkNotNull(
                applicationComponent.gigyaManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Yields the GigyaRepository, built from its module and the application's GigyaManager
    // provider assigned just above.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            GigyaRepositoryModule_EpgRepositoryFactory.create(
                builder.gigyaRepositoryModule, gigyaManagerProvider));
    // The model depends on three repository providers, so all three must be assigned above this
    // line.
    this.userSettingsModelProvider =
        DoubleCheck.provider(
            UserSettingsModule_UserSettingsModelFactory.create(
                builder.userSettingsModule,
                settingsRepositoryProvider,
                userSettingsRepositoryProvider,
                epgRepositoryProvider));
    // The presenter is cached as well, so repeated inject calls on this component share one
    // presenter and therefore one model.
    this.userSettingsPresenterProvider =
        DoubleCheck.provider(
            UserSettingsModule_UserSettingsPresenterFactory.create(
                builder.userSettingsModule, userSettingsModelProvider));
    this.gemiusUtilProvider =
        new Factory<GemiusUtil>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GemiusUtil get() {
            return Preconditions.checkNotNull(
                applicationComponent.gemiusUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each call to inject reads these five providers: the cached ones return the same instance
    // every time, while the application-backed ones ask ApplicationComponent again.
    this.userSettingsFragmentMembersInjector =
        UserSettingsFragment_MembersInjector.create(
            userSettingsAdapterProvider,
            userSettingsPresenterProvider,
            settingsContainerProvider,
            trackerProvider,
            gemiusUtilProvider);
  }

  @Override
  public void inject(UserSettingsFragment userSettingsFragment) {
    // Sets the fragment's injected members from the providers built in initialize.
    userSettingsFragmentMembersInjector.injectMembers(userSettingsFragment);
  }

  /**
   * Collects the modules and the parent component; of these, only applicationComponent has to be
   * supplied.
   */
  public static final class Builder {
    private UserSettingsModule userSettingsModule;

    private SettingsRepositoryModule settingsRepositoryModule;

    private UserSettingsRepositoryModule userSettingsRepositoryModule;

    private GigyaRepositoryModule gigyaRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules left unset are replaced by fresh default instances, but a missing
     * ApplicationComponent cannot be defaulted and ends the build with IllegalStateException.
     */
    public UserSettingsComponent build() {
      if (userSettingsModule == null) {
        this.userSettingsModule = new UserSettingsModule();
      }
      if (settingsRepositoryModule == null) {
        this.settingsRepositoryModule = new SettingsRepositoryModule();
      }
      if (userSettingsRepositoryModule == null) {
        this.userSettingsRepositoryModule = new UserSettingsRepositoryModule();
      }
      if (gigyaRepositoryModule == null) {
        this.gigyaRepositoryModule = new GigyaRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserSettingsComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns the builder for chaining;
     * a module passed here replaces the default that build would create.
     */
    public Builder userSettingsModule(UserSettingsModule userSettingsModule) {
      this.userSettingsModule = Preconditions.checkNotNull(userSettingsModule);
      return this;
    }

    public Builder settingsRepositoryModule(SettingsRepositoryModule settingsRepositoryModule) {
      this.settingsRepositoryModule = Preconditions.checkNotNull(settingsRepositoryModule);
      return this;
    }

    public Builder userSettingsRepositoryModule(
        UserSettingsRepositoryModule userSettingsRepositoryModule) {
      this.userSettingsRepositoryModule =
          Preconditions.checkNotNull(userSettingsRepositoryModule);
      return this;
    }

    public Builder gigyaRepositoryModule(GigyaRepositoryModule gigyaRepositoryModule) {
      this.gigyaRepositoryModule = Preconditions.checkNotNull(gigyaRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
