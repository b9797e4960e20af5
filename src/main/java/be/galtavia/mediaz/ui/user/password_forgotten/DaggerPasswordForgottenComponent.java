/*
 * Assembles the object graph for PasswordForgottenFragment. The Builder gathers a required
 * ApplicationComponent and two modules, defaulting the modules when they are unset. initialize
 * chains GigyaManager into the repository, the model and then the presenter. Those three are
 * wrapped in DoubleCheck and so are built once per component instance, while GigyaManager,
 * settings and GemiusUtil are fetched from the ApplicationComponent on each request. inject passes
 * the fragment to a members injector that sets its presenter, settings and GemiusUtil fields.
 */
package be.galtavia.mediaz.ui.user.password_forgotten;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule_EpgRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.sollevia.gigya.GigyaManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Scoped objects live as long as an instance of this class, so a fragment that builds a fresh one
 * gets a fresh presenter, model and repository.
 */
public final class DaggerPasswordForgottenComponent implements PasswordForgottenComponent {
  private Provider<PasswordForgottenMVP.Model> passwordForgottenModelProvider;

  private Provider<PasswordForgottenMVP.Presenter> passwordForgottenPresenterProvider;

  private Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>>
      gigyaManagerProvider;

  private Provider<GigyaRepository> epgRepositoryProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  private MembersInjector<PasswordForgottenFragment> passwordForgottenFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which guarantees both modules are set and
   * applicationComponent is present.
   */
  private DaggerPasswordForgottenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call copies the current field
   * values; the repository provider must exist before the model factory is created, and the model
   * provider before the presenter factory.
   */
  private void initialize(final Builder builder) {

    // Delegates to the ApplicationComponent on every get; a null result is turned into a
    // NullPointerException instead of being passed on.
    this.gigyaManagerProvider =
        new Factory<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> get() {
            return Preconditions.checkNotNull(
                applicationComponent.gigyaManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The first get builds the repository from the GigyaManager provider and caches it, and later
    // gets return that instance.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            GigyaRepositoryModule_EpgRepositoryFactory.create(
                builder.gigyaRepositoryModule, gigyaManagerProvider));

    this.passwordForgottenModelProvider =
        DoubleCheck.provider(
            PasswordForgottenModule_PasswordForgottenModelFactory.create(
                builder.passwordForgottenModule, epgRepositoryProvider));

    // Unlike the connection graph, the presenter here depends only on the model, which it receives
    // as the same cached instance.
    this.passwordForgottenPresenterProvider =
        DoubleCheck.provider(
            PasswordForgottenModule_PasswordForgottenPresenterFactory.create(
                builder.passwordForgottenModule, passwordForgottenModelProvider));

    this.settingsContainerProvider =
        new Factory<SettingsContainer>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SettingsContainer get() {
            return Preconditions.checkNotNull(
                applicationComponent.settingsContainer(), "Cannot return null from a non-@Nullable component method");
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

    // On each inject, the injector takes the presenter from its DoubleCheck cache and fetches
    // settings and GemiusUtil anew from the ApplicationComponent.
    this.passwordForgottenFragmentMembersInjector =
        PasswordForgottenFragment_MembersInjector.create(
            passwordForgottenPresenterProvider, settingsContainerProvider, gemiusUtilProvider);
  }

  @Override
  public void inject(PasswordForgottenFragment passwordForgottenFragment) {
    passwordForgottenFragmentMembersInjector.injectMembers(passwordForgottenFragment);
  }

  public static final class Builder {
    private PasswordForgottenModule passwordForgottenModule;

    private GigyaRepositoryModule gigyaRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fills absent modules with new default instances, then refuses to build without an
     * ApplicationComponent by throwing an IllegalStateException that names that type.
     */
    public PasswordForgottenComponent build() {
      if (passwordForgottenModule == null) {
        this.passwordForgottenModule = new PasswordForgottenModule();
      }
      if (gigyaRepositoryModule == null) {
        this.gigyaRepositoryModule = new GigyaRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordForgottenComponent(this);
    }

    /**
     * Each setter throws NullPointerException on null and returns this for chaining.
     */
    public Builder passwordForgottenModule(PasswordForgottenModule passwordForgottenModule) {
      this.passwordForgottenModule = Preconditions.checkNotNull(passwordForgottenModule);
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
