/*
 * Builds and injects the objects a MixtapeFragment needs, using Dagger providers. The Builder
 * collects four modules and a required ApplicationComponent, and initialize turns them into a
 * chain of providers. App-level objects are fetched from the ApplicationComponent on every get().
 * The repositories, model, presenter and adapter are wrapped in DoubleCheck, so each is created on
 * first use and then reused for the life of this component instance. Providers are assigned in
 * dependency order (repositories before model, model before presenter), and inject hands the
 * fragment to a members injector that reads from them.
 */
package be.galtavia.mediaz.ui.mixtape;

import android.content.Context;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.http.model.MediaApiService;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule_FavoritesRepositoryFactory;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule_EpgRepositoryFactory;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule_MediaRepositoryFactory;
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

import okhttp3.Cache;

public final class DaggerMixtapeComponent implements MixtapeComponent {
  /**
   * Every provider field is assigned once inside initialize, which runs from the constructor, and
   * none is replaced afterwards.
   */
  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<MediaApiService> mediaApiServiceProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<MediaRepository> mediaRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<FavoriteRepository> favoritesRepositoryProvider;

  private Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider;

  private Provider<GigyaRepository> epgRepositoryProvider;

  private Provider<MixtapeMVP.Model> mixtapeModelProvider;

  private Provider<MixtapeMVP.Presenter> mixtapePresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<MixtapeAdapter> mixtapeAdapterProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  private MembersInjector<MixtapeFragment> mixtapeFragmentMembersInjector;

  /**
   * build() is the only caller and passes its own Builder, so the assert cannot fail; it is only
   * checked when assertions are enabled.
   */
  private DaggerMixtapeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers: applicationComponent must be set on the returned Builder before
   * build(), while the module setters are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each app-level factory copies builder.applicationComponent into a field when initialize
    // runs, so later changes to the Builder do not affect it. get() calls the component method on
    // every request and caches nothing. A null result throws NullPointerException with the given
    // message.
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

    this.mediaApiServiceProvider =
        new Factory<MediaApiService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public MediaApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.mediaApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitCacheProvider =
        new Factory<Cache>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Cache get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofitCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.isTabletProvider =
        new Factory<Boolean>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                applicationComponent.isTablet(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes the first get() create the repository through the module and return that
    // same instance on later calls. The four providers are passed by value, so they must already
    // be assigned above; reordering these statements would hand null providers to the factory.
    this.mediaRepositoryProvider =
        DoubleCheck.provider(
            MediaRepositoryModule_MediaRepositoryFactory.create(
                builder.mediaRepositoryModule,
                settingsContainerProvider,
                mediaApiServiceProvider,
                retrofitCacheProvider,
                isTabletProvider));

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

    // Only depends on contextProvider, which is why that factory is assigned just before this one.
    this.favoritesRepositoryProvider =
        DoubleCheck.provider(
            FavoriteRepositoryModule_FavoritesRepositoryFactory.create(
                builder.favoriteRepositoryModule, contextProvider));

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

    // Cached like the other repositories, and built from the Gigya manager provider assigned just
    // above.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            GigyaRepositoryModule_EpgRepositoryFactory.create(
                builder.gigyaRepositoryModule, gigyaManagerProvider));

    // The model receives the three cached repository providers, so it shares the same repository
    // instances as any other consumer of this component. Being cached itself, the model is created
    // once, and the presenter gets that single instance.
    this.mixtapeModelProvider =
        DoubleCheck.provider(
            MixtapeModule_MixtapeModelFactory.create(
                builder.mixtapeModule,
                mediaRepositoryProvider,
                favoritesRepositoryProvider,
                epgRepositoryProvider));

    // The presenter is cached too. Repeated inject calls on this component, for example for a
    // recreated fragment, receive the same presenter and therefore the same model.
    this.mixtapePresenterProvider =
        DoubleCheck.provider(
            MixtapeModule_MixtapePresenterFactory.create(
                builder.mixtapeModule, settingsContainerProvider, mixtapeModelProvider));

    this.picassoProvider =
        new Factory<Picasso>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                applicationComponent.picasso(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One adapter instance per component, built from the app context and Picasso instance, both
    // taken from the ApplicationComponent.
    this.mixtapeAdapterProvider =
        DoubleCheck.provider(
            MixtapeModule_MixtapeAdapterFactory.create(
                builder.mixtapeModule, contextProvider, picassoProvider));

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

    // The five providers are passed in the order the fragment's members injector takes them. The
    // tracker and Gemius helper come straight from the ApplicationComponent without caching here.
    this.mixtapeFragmentMembersInjector =
        MixtapeFragment_MembersInjector.create(
            mixtapePresenterProvider,
            mixtapeAdapterProvider,
            settingsContainerProvider,
            trackerProvider,
            gemiusUtilProvider);
  }

  /**
   * Sets the fragment's injected members from the providers. It can be called more than once, and
   * cached objects stay the same between calls.
   */
  @Override
  public void inject(MixtapeFragment mixtapeFragment) {
    mixtapeFragmentMembersInjector.injectMembers(mixtapeFragment);
  }

  /**
   * Holds the inputs for one component. Nothing is validated until build(), apart from the setters
   * rejecting null.
   */
  public static final class Builder {
    private MixtapeModule mixtapeModule;

    private MediaRepositoryModule mediaRepositoryModule;

    private FavoriteRepositoryModule favoriteRepositoryModule;

    private GigyaRepositoryModule gigyaRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Missing modules are replaced by default instances, but the ApplicationComponent has no
     * default. For example, builder().build() throws IllegalStateException, while
     * builder().applicationComponent(app).build() succeeds with four fresh modules.
     */
    public MixtapeComponent build() {
      if (mixtapeModule == null) {
        this.mixtapeModule = new MixtapeModule();
      }
      if (mediaRepositoryModule == null) {
        this.mediaRepositoryModule = new MediaRepositoryModule();
      }
      if (favoriteRepositoryModule == null) {
        this.favoriteRepositoryModule = new FavoriteRepositoryModule();
      }
      if (gigyaRepositoryModule == null) {
        this.gigyaRepositoryModule = new GigyaRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMixtapeComponent(this);
    }

    /**
     * Each setter throws NullPointerException on null instead of letting build fall back to a
     * default. Calling a setter twice keeps the last value, and it returns the Builder for
     * chaining.
     */
    public Builder mixtapeModule(MixtapeModule mixtapeModule) {
      this.mixtapeModule = Preconditions.checkNotNull(mixtapeModule);
      return this;
    }

    public Builder mediaRepositoryModule(MediaRepositoryModule mediaRepositoryModule) {
      this.mediaRepositoryModule = Preconditions.checkNotNull(mediaRepositoryModule);
      return this;
    }

    public Builder favoriteRepositoryModule(FavoriteRepositoryModule favoriteRepositoryModule) {
      this.favoriteRepositoryModule = Preconditions.checkNotNull(favoriteRepositoryModule);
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
