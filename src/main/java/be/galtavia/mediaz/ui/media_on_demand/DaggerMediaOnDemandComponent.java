/*
 * Assembles the media-on-demand dependency graph and injects a MediaOnDemandFragment. The Builder
 * collects modules and a required ApplicationComponent, and build() fills in default modules
 * before constructing the component, whose initialize wires the providers. Application-wide
 * objects are exposed through small Factory wrappers that call the ApplicationComponent on every
 * get(). The repositories, model, presenter and adapter are wrapped in DoubleCheck, so each is
 * created once per component and then reused. inject() hands the fragment to a members injector
 * built from six of these providers.
 */
package be.galtavia.mediaz.ui.media_on_demand;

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

@SuppressWarnings("unchecked")
public final class DaggerMediaOnDemandComponent implements MediaOnDemandComponent {
  /**
   * Each provider field is assigned once, in initialize, and is not reassigned afterwards.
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

  private Provider<MediaOnDemandMVP.Model> mediaOnDemandModelProvider;

  private Provider<MediaOnDemandMVP.Presenter> mediaOnDemandPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<MediaOnDemandAdapter> mediaOnDemandAdapterProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  /**
   * Sets the fragment's injected fields from the presenter, adapter, tablet flag, settings,
   * tracker and GemiusUtil providers.
   */
  private MembersInjector<MediaOnDemandFragment> mediaOnDemandFragmentMembersInjector;

  private DaggerMediaOnDemandComponent(Builder builder) {
    // initialize runs from the constructor, so the component is fully wired before build() returns
    // it.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields as they stand, so a provider
   * must be assigned before any factory that uses it. For example, settingsContainerProvider
   * through isTabletProvider must exist before mediaRepositoryProvider. Moving a create call above
   * its inputs would hand it null providers.
   */
  private void initialize(final Builder builder) {

    this.settingsContainerProvider =
        new Factory<SettingsContainer>() {
          // The ApplicationComponent is read from the builder once, when this wrapper is created,
          // so later changes to the builder do not reach it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SettingsContainer get() {
            // No caching here: each get() asks the ApplicationComponent again, so any reuse
            // depends on how that component provides the object. A null result throws a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                applicationComponent.settingsContainer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mediaApiServiceProvider =
        new Factory<MediaApiService>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MediaApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.mediaApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitCacheProvider =
        new Factory<Cache>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Cache get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofitCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.isTabletProvider =
        new Factory<Boolean>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Boolean get() {
            // This one Boolean provider feeds the media repository, the adapter and the fragment
            // injector.
            return Preconditions.checkNotNull(
                applicationComponent.isTablet(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the first result, so every consumer of this provider in this component
    // shares one MediaRepository, built from the settings, API service, HTTP cache and tablet
    // flag.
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
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One FavoriteRepository per component, created from the application Context on first use.
    this.favoritesRepositoryProvider =
        DoubleCheck.provider(
            FavoriteRepositoryModule_FavoritesRepositoryFactory.create(
                builder.favoriteRepositoryModule, contextProvider));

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

    // Cached GigyaRepository, built from the GigyaManager provider on first access.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            GigyaRepositoryModule_EpgRepositoryFactory.create(
                builder.gigyaRepositoryModule, gigyaManagerProvider));

    // The model receives the three cached repositories and is itself cached, so the presenter
    // built below works with that single model instance.
    this.mediaOnDemandModelProvider =
        DoubleCheck.provider(
            MediaOnDemandModule_MediaOnDemandModelFactory.create(
                builder.mediaOnDemandModule,
                mediaRepositoryProvider,
                favoritesRepositoryProvider,
                epgRepositoryProvider));

    // Also cached, so every fragment injected by this component gets the same presenter instance.
    this.mediaOnDemandPresenterProvider =
        DoubleCheck.provider(
            MediaOnDemandModule_MediaOnDemandPresenterFactory.create(
                builder.mediaOnDemandModule, mediaOnDemandModelProvider));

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

    // The adapter is cached too, so fragments injected by this component share one adapter built
    // from the context, Picasso and the tablet flag.
    this.mediaOnDemandAdapterProvider =
        DoubleCheck.provider(
            MediaOnDemandModule_MediaOnDemandAdapterFactory.create(
                builder.mediaOnDemandModule, contextProvider, picassoProvider, isTabletProvider));

    // Tracker and GemiusUtil are used only by the fragment injector and are fetched from the
    // ApplicationComponent on each get().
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

    this.gemiusUtilProvider =
        new Factory<GemiusUtil>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GemiusUtil get() {
            return Preconditions.checkNotNull(
                applicationComponent.gemiusUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Providers, not instances, are passed here; the cached ones are built on their first get().
    this.mediaOnDemandFragmentMembersInjector =
        MediaOnDemandFragment_MembersInjector.create(
            mediaOnDemandPresenterProvider,
            mediaOnDemandAdapterProvider,
            isTabletProvider,
            settingsContainerProvider,
            trackerProvider,
            gemiusUtilProvider);
  }

  @Override
  public void inject(MediaOnDemandFragment mediaOnDemandFragment) {
    // Delegates entirely to the members injector prepared in initialize.
    mediaOnDemandFragmentMembersInjector.injectMembers(mediaOnDemandFragment);
  }

  /**
   * Collects the component's inputs; each setter rejects null at once and returns the builder for
   * chaining.
   */
  public static final class Builder {
    private MediaOnDemandModule mediaOnDemandModule;

    private MediaRepositoryModule mediaRepositoryModule;

    private FavoriteRepositoryModule favoriteRepositoryModule;

    private GigyaRepositoryModule gigyaRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules without a setter call get a default instance, but the ApplicationComponent has no
     * default, so build() throws an IllegalStateException naming that class when it was never
     * supplied.
     */
    public MediaOnDemandComponent build() {
      if (mediaOnDemandModule == null) {
        this.mediaOnDemandModule = new MediaOnDemandModule();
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
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed in, and initialize reads its fields, so their values are read
      // once at this point.
      return new DaggerMediaOnDemandComponent(this);
    }

    public Builder mediaOnDemandModule(MediaOnDemandModule mediaOnDemandModule) {
      this.mediaOnDemandModule = Preconditions.checkNotNull(mediaOnDemandModule);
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

    /**
     * Mandatory input: every application-wide provider in the component reads from this value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
