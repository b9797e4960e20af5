/*
 * Builds and wires the sign-up screen's dependency graph, then injects the presenter, settings and
 * tracker into a SignUpFragment. The Builder collects the modules and the required
 * ApplicationComponent. initialize turns them into providers in dependency order: the Gigya
 * manager feeds the repository, the repository feeds the model, and the context plus model feed
 * the presenter. Repository, model and presenter are wrapped in DoubleCheck, so each component
 * instance creates them once and reuses them, while context, Gigya manager, settings and tracker
 * are read again from the ApplicationComponent on every get(). build() is the only way to reach
 * the private constructor, so inject needs a built component.
 */
package be.galtavia.mediaz.ui.user.sign_up;

import android.content.Context;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule_EpgRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;

import com.google.android.gms.analytics.Tracker;
import com.sollevia.gigya.GigyaManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignUpComponent implements SignUpComponent {
  private Provider<GigyaRepository> epgRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider;

  private Provider<SignUpMVP.Model> signUpModelProvider;

  private Provider<SignUpMVP.Presenter> signUpPresenterProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<Tracker> trackerProvider;

  private MembersInjector<SignUpFragment> signUpFragmentMembersInjector;

  private DaggerSignUpComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider object is passed into the next factory.
   * gigyaManagerProvider must exist before epgRepositoryProvider, and the model provider before
   * the presenter provider, or a factory would receive null.
   */
  private void initialize(final Builder builder) {
    // Adapts ApplicationComponent.context() to a Provider and throws NullPointerException with
    // this message if the parent component returns null; the settings and tracker providers below
    // follow the same pattern.
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gigyaManagerProvider =
        new Factory<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> get() {
            return Preconditions.checkNotNull(
                applicationComponent.gigyaManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck caches the first result, so every model request from this component shares the
    // repository built from the Gigya manager.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            GigyaRepositoryModule_EpgRepositoryFactory.create(
                builder.gigyaRepositoryModule, gigyaManagerProvider));
    this.signUpModelProvider =
        DoubleCheck.provider(
            SignUpModule_SignUpModelFactory.create(builder.signUpModule, epgRepositoryProvider));
    this.signUpPresenterProvider =
        DoubleCheck.provider(
            SignUpModule_SignUpPresenterFactory.create(
                builder.signUpModule, contextProvider, signUpModelProvider));
    this.settingsContainerProvider = new Factory<SettingsContainer>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SettingsContainer get() {
        return Preconditions.checkNotNull(
            applicationComponent.settingsContainer(),
            "Cannot return null from a non-@Nullable component method");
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
    // The injector keeps the three providers and calls each one on every injectMembers. Two
    // fragments injected by one component would share the same presenter but would each get fresh
    // calls to the ApplicationComponent for settings and tracker.
    this.signUpFragmentMembersInjector =
        SignUpFragment_MembersInjector.create(
            signUpPresenterProvider, settingsContainerProvider, trackerProvider);
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    signUpFragmentMembersInjector.injectMembers(signUpFragment);
  }

  public static final class Builder {
    private GigyaRepositoryModule gigyaRepositoryModule;

    private SignUpModule signUpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules default to new instances built with their no-argument constructors. The
     * ApplicationComponent has no default, and build() throws IllegalStateException naming its
     * class when it was not set.
     */
    public SignUpComponent build() {
      if (gigyaRepositoryModule == null) {
        this.gigyaRepositoryModule = new GigyaRepositoryModule();
      }
      if (signUpModule == null) {
        this.signUpModule = new SignUpModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignUpComponent(this);
    }

    /**
     * Each setter rejects null with NullPointerException and returns the builder for chaining; a
     * later call replaces an earlier value.
     */
    public Builder signUpModule(SignUpModule signUpModule) {
      this.signUpModule = Preconditions.checkNotNull(signUpModule);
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
