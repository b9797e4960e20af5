/*
 * Builds the objects that fill a LeftMenuFragment's injected fields. The Builder collects three
 * modules, creating any that were left unset, and requires an ApplicationComponent. The
 * constructor then runs initialize once, which creates the providers in dependency order so that
 * each one exists before it is passed to a later factory. Values taken from the
 * ApplicationComponent are fetched again on every get through small Factory wrappers. The
 * repositories, model, presenter and adapter are wrapped in DoubleCheck, so each is created lazily
 * once per component instance and then shared. inject hands the fragment to a members injector
 * built from four of these providers.
 */
package be.galtavia.mediaz.ui.left_menu;

import android.content.Context;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule_EpgRepositoryFactory;
import be.galtavia.mediaz.repository.left_menu.LeftMenuRepository;
import be.galtavia.mediaz.repository.left_menu.LeftMenuRepositoryModule;
import be.galtavia.mediaz.repository.left_menu.LeftMenuRepositoryModule_LeftMenuRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.sollevia.gigya.GigyaManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLeftMenuComponent implements LeftMenuComponent {
  private Provider<Context> contextProvider;

  private Provider<GigyaRepository> epgRepositoryProvider;

  private Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider;

  private Provider<LeftMenuAdapter> leftMenuAdapterProvider;

  private MembersInjector<LeftMenuFragment> leftMenuFragmentMembersInjector;

  private Provider<LeftMenuMVP.Model> leftMenuModelProvider;

  private Provider<LeftMenuMVP.Presenter> leftMenuPresenterProvider;

  private Provider<LeftMenuRepository> leftMenuRepositoryProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<Tracker> trackerProvider;

  private DaggerLeftMenuComponent(Builder builder) {
    // Only Builder.build calls this constructor, so the builder is never null here; the assert
    // runs only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each factory captures the provider references it receives when create is
    // called, so a provider must be assigned before it is passed on. Moving this block below
    // epgRepositoryProvider would pass null. This wrapper asks the application component on every
    // get and throws a NullPointerException with the message below if it returns null.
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
    // DoubleCheck makes every get on this provider return the same repository for this component
    // instance, created on the first call.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            GigyaRepositoryModule_EpgRepositoryFactory.create(
                builder.gigyaRepositoryModule, gigyaManagerProvider));
    // Takes no other provider, so it only has to be built before the model provider below.
    this.leftMenuRepositoryProvider =
        DoubleCheck.provider(
            LeftMenuRepositoryModule_LeftMenuRepositoryFactory.create(builder.leftMenuRepositoryModule));
    // The model needs both repository providers, so both must be assigned above. Because the model
    // is memoized, the presenter and anything else in this component see one model.
    this.leftMenuModelProvider =
        DoubleCheck.provider(
            LeftMenuModule_LeftMenuModelFactory.create(
                builder.leftMenuModule, epgRepositoryProvider, leftMenuRepositoryProvider));
    this.leftMenuPresenterProvider =
        DoubleCheck.provider(
            LeftMenuModule_LeftMenuPresenterFactory.create(builder.leftMenuModule, leftMenuModelProvider));
    // Unlike the memoized providers, context and picasso are not cached here; each get asks the
    // application component again.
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
    this.picassoProvider =
        new Factory<Picasso>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                applicationComponent.picasso(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Memoized, so the fragment's mAdapter is the same adapter instance for as long as this
    // component is used.
    this.leftMenuAdapterProvider =
        DoubleCheck.provider(
            LeftMenuModule_LeftMenuAdapterFactory.create(
                builder.leftMenuModule, contextProvider, picassoProvider));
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
                applicationComponent.tracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The argument order must match LeftMenuFragment_MembersInjector's constructor: presenter,
    // adapter, settings, tracker.
    this.leftMenuFragmentMembersInjector =
        LeftMenuFragment_MembersInjector.create(
            leftMenuPresenterProvider, leftMenuAdapterProvider, settingsContainerProvider, trackerProvider);
  }

  @Override
  public void inject(LeftMenuFragment leftMenuFragment) {
    // Each call sets all four fields. A second inject from the same component gives the same
    // presenter and adapter, while settings and tracker are fetched from the application component
    // again.
    leftMenuFragmentMembersInjector.injectMembers(leftMenuFragment);
  }

  /**
   * The modules are optional and get defaults in build; the application component has no default
   * and must be set.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private GigyaRepositoryModule gigyaRepositoryModule;

    private LeftMenuModule leftMenuModule;

    private LeftMenuRepositoryModule leftMenuRepositoryModule;

    private Builder() {}

    public LeftMenuComponent build() {
      // Missing modules are replaced by new default instances, but an unset application component
      // makes build throw IllegalStateException.
      if (gigyaRepositoryModule == null) {
        this.gigyaRepositoryModule = new GigyaRepositoryModule();
      }
      if (leftMenuRepositoryModule == null) {
        this.leftMenuRepositoryModule = new LeftMenuRepositoryModule();
      }
      if (leftMenuModule == null) {
        this.leftMenuModule = new LeftMenuModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeftMenuComponent(this);
    }

    public Builder leftMenuModule(LeftMenuModule leftMenuModule) {
      // Each setter rejects null at once, so a null field at build time can only mean its setter
      // was never called.
      this.leftMenuModule = Preconditions.checkNotNull(leftMenuModule);
      return this;
    }

    public Builder leftMenuRepositoryModule(LeftMenuRepositoryModule leftMenuRepositoryModule) {
      this.leftMenuRepositoryModule = Preconditions.checkNotNull(leftMenuRepositoryModule);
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
