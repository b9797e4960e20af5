/*
 * Wires the sign-in screen's object graph. Builder collects the modules and the application
 * component, build() fills in default modules, and initialize chains providers: the presenter is
 * built from a context and a model, and the model wraps a repository built from the app-wide
 * GigyaManager. Context, GigyaManager and Tracker are read from the application component on every
 * get(), while the repository, model and presenter are cached per component instance. inject then
 * hands the presenter and tracker to a SignInFragment.
 */
package be.galtavia.mediaz.ui.user.sign_in;

import android.content.Context;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule_EpgRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;

import com.google.android.gms.analytics.Tracker;
import com.sollevia.gigya.GigyaManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignInComponent implements SignInComponent {
  /**
   * Each provider field is assigned once in initialize. The members injector captures the
   * presenter and tracker providers, so those must be set before signInFragmentMembersInjector is
   * built.
   */
  private Provider<Context> contextProvider;

  private MembersInjector<SignInFragment> signInFragmentMembersInjector;

  private Provider<SignInMVP.Presenter> signInPresenterProvider;

  private Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider;

  private Provider<GigyaRepository> epgRepositoryProvider;

  private Provider<SignInMVP.Model> signInModelProvider;

  private Provider<Tracker> trackerProvider;

  /**
   * The assert only runs with assertions enabled. Builder.build is the only caller of this private
   * constructor and always passes itself.
   */
  private DaggerSignInComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.applicationComponent into its own field when it is
    // created, so later Builder changes don't reach it. get() asks the application component
    // afresh on every call and throws NullPointerException with this message if it returns null.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gigyaManagerProvider =
        new Factory<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> get() {
            return Preconditions.checkNotNull(applicationComponent.gigyaManager(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the first get() build the repository and later calls return that same
    // instance, which keeps the scoped object single per component.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            GigyaRepositoryModule_EpgRepositoryFactory.create(
                builder.gigyaRepositoryModule, gigyaManagerProvider));

    // Order matters: the model factory needs epgRepositoryProvider and the presenter factory needs
    // signInModelProvider. Swapping these assignments would hand a null provider to the factory
    // constructor.
    this.signInModelProvider =
        DoubleCheck.provider(
            SignInModule_SignInModelFactory.create(
                builder.signInModule, epgRepositoryProvider));

    this.signInPresenterProvider =
        DoubleCheck.provider(
            SignInModule_SignInPresenterFactory.create(
                builder.signInModule, contextProvider, signInModelProvider));

    this.trackerProvider =
        new Factory<Tracker>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built last because it captures the presenter and tracker providers. Repeated inject calls on
    // one component share the cached presenter but read the tracker again each time.
    this.signInFragmentMembersInjector =
        SignInFragment_MembersInjector.create(signInPresenterProvider, trackerProvider);
  }

  @Override
  public void inject(SignInFragment signInFragment) {
    signInFragmentMembersInjector.injectMembers(signInFragment);
  }

  public static final class Builder {
    private SignInModule signInModule;

    private GigyaRepositoryModule gigyaRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both modules have no-argument defaults, so only the application component is mandatory.
     * Leaving it unset fails here with IllegalStateException rather than later inside a provider.
     */
    public SignInComponent build() {
      if (signInModule == null) {
        this.signInModule = new SignInModule();
      }
      if (gigyaRepositoryModule == null) {
        this.gigyaRepositoryModule = new GigyaRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignInComponent(this);
    }

    /**
     * Each setter rejects null at once with NullPointerException and returns the builder for
     * chaining. Calling a setter twice keeps the last value.
     */
    public Builder signInModule(SignInModule signInModule) {
      this.signInModule = Preconditions.checkNotNull(signInModule);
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
