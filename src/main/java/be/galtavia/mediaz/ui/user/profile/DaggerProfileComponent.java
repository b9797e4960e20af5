/*
 * Wires ProfileFragment's dependencies. Context, the Gigya manager, Picasso, settings, tracker and
 * Gemius helper are fetched from ApplicationComponent on every request. The two repositories, the
 * profile model and the presenter come from module factories wrapped in DoubleCheck, so each is
 * built once per component instance and then reused. Data flows Gigya manager into the EPG
 * repository, context into the profile repository, both repositories into the model, and context
 * plus model into the presenter, which inject() finally hands to the fragment together with the
 * application-level objects.
 */
package be.galtavia.mediaz.ui.user.profile;

import android.content.Context;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule_EpgRepositoryFactory;
import be.galtavia.mediaz.repository.profile.ProfileRepository;
import be.galtavia.mediaz.repository.profile.ProfileRepositoryModule;
import be.galtavia.mediaz.repository.profile.ProfileRepositoryModule_ProfileRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.sollevia.gigya.GigyaManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Each provider field is filled once in initialize() and is never replaced afterwards.
   */
  private Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider;

  private Provider<GigyaRepository> epgRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<ProfileMVP.Model> profileModelProvider;

  private Provider<ProfileMVP.Presenter> profilePresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private DaggerProfileComponent(Builder builder) {
    // This check only runs when the JVM has assertions enabled; build() is the only caller and
    // always passes the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Provider order matters: factories receive the provider objects at creation time, so
    // contextProvider and gigyaManagerProvider must exist before the repository providers, and
    // those before the model and presenter, otherwise null would be captured.
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        // These adapters do not cache; every get() asks ApplicationComponent again and throws a
        // NullPointerException with this message if it returns null.
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gigyaManagerProvider = new Factory<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> get() {
        return Preconditions.checkNotNull(
            applicationComponent.gigyaManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck makes this provider lazily create one GigyaRepository from the Gigya manager and
    // return that same instance on later calls, even across threads.
    this.epgRepositoryProvider = DoubleCheck.provider(GigyaRepositoryModule_EpgRepositoryFactory
        .create(builder.gigyaRepositoryModule, gigyaManagerProvider));
    this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepositoryModule_ProfileRepositoryFactory
        .create(builder.profileRepositoryModule, contextProvider));
    // The model depends on both repository providers, so it is created only after lines above have
    // set them.
    this.profileModelProvider = DoubleCheck.provider(ProfileModule_ProfileModelFactory
        .create(builder.profileModule, epgRepositoryProvider, profileRepositoryProvider));
    // Because the presenter is also wrapped in DoubleCheck, repeated inject() calls on this
    // component share one presenter instance.
    this.profilePresenterProvider = DoubleCheck.provider(ProfileModule_ProfilePresenterFactory
        .create(builder.profileModule, contextProvider, profileModelProvider));
    // The remaining four providers only feed the fragment's members, not the presenter chain, so
    // they can be set after it.
    this.picassoProvider = new Factory<Picasso>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(
            applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
      }
    };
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
    this.gemiusUtilProvider = new Factory<GemiusUtil>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GemiusUtil get() {
        return Preconditions.checkNotNull(
            applicationComponent.gemiusUtil(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The providers are passed in the order the members injector expects, so adding a dependency
    // to ProfileFragment means extending this call.
    this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(
        profilePresenterProvider,
        picassoProvider,
        settingsContainerProvider,
        trackerProvider,
        gemiusUtilProvider);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    // Fills the fragment's injected fields; it must run before the fragment uses its presenter or
    // the other injected objects.
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  public static final class Builder {
    private ProfileModule profileModule;
    private GigyaRepositoryModule gigyaRepositoryModule;
    private ProfileRepositoryModule profileRepositoryModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The three modules are optional and get default instances here, while the application
     * component has no default and must have been supplied.
     */
    public ProfileComponent build() {
      if (gigyaRepositoryModule == null) {
        this.gigyaRepositoryModule = new GigyaRepositoryModule();
      }
      if (profileRepositoryModule == null) {
        this.profileRepositoryModule = new ProfileRepositoryModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder profileModule(ProfileModule profileModule) {
      // Every setter rejects null immediately, so a missing module can only come from not calling
      // the setter, which build() then covers.
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder gigyaRepositoryModule(GigyaRepositoryModule gigyaRepositoryModule) {
      this.gigyaRepositoryModule = Preconditions.checkNotNull(gigyaRepositoryModule);
      return this;
    }

    public Builder profileRepositoryModule(ProfileRepositoryModule profileRepositoryModule) {
      this.profileRepositoryModule = Preconditions.checkNotNull(profileRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
