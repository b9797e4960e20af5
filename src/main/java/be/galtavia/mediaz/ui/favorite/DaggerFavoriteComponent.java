/*
 * Builds the favorites screen's object graph and uses it to fill a FavoriteFragment. The Builder
 * collects two modules and a required ApplicationComponent. initialize turns them into one
 * provider per dependency, and inject passes those providers to the fragment's members injector.
 * Values borrowed from the application component are fetched again on every get and rejected if
 * null. The repository, model, presenter and adapter are wrapped in DoubleCheck, so each is
 * created on first use and then reused for the life of this component. Providers must be built in
 * dependency order, because each factory receives the providers it needs.
 */
package be.galtavia.mediaz.ui.favorite;

import android.content.Context;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule_FavoritesRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFavoriteComponent implements FavoriteComponent {
  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<FavoriteAdapter> favoritesAdapterProvider;

  private Provider<Context> contextProvider;

  private Provider<FavoriteRepository> favoritesRepositoryProvider;

  private Provider<FavoriteMVP.Model> favoritesModelProvider;

  private Provider<FavoriteMVP.Presenter> favoritesPresenterProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  private MembersInjector<FavoriteFragment> favoriteFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after it has filled in default modules and checked that the
   * application component is present.
   */
  private DaggerFavoriteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The field initializer copies builder.applicationComponent when this factory is created, so
    // the factory keeps the component that was set at build time. Every get asks that component
    // again, and a null result throws instead of reaching the fragment.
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

    // DoubleCheck makes the repository lazy and single per component, and the first get creates it
    // with the context. The model and presenter built below take this provider, so it has to exist
    // before them.
    this.favoritesRepositoryProvider =
        DoubleCheck.provider(
            FavoriteRepositoryModule_FavoritesRepositoryFactory.create(
                builder.favoriteRepositoryModule, contextProvider));

    // The model depends on the cached repository. The presenter below depends on this cached
    // model, so the presenter, model and repository are all one chain of single instances.
    this.favoritesModelProvider =
        DoubleCheck.provider(
            FavoriteModule_FavoritesModelFactory.create(
                builder.favoriteModule, favoritesRepositoryProvider));

    this.favoritesPresenterProvider =
        DoubleCheck.provider(
            FavoriteModule_FavoritesPresenterFactory.create(
                builder.favoriteModule, favoritesModelProvider));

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

    // The tablet flag is read from the application component on each get. It feeds both the
    // adapter and the fragment.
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

    // The adapter is cached like the presenter, so every consumer on this component gets the same
    // adapter instance and the same item list. Its four dependencies must already exist, which is
    // why this comes after the context, settings, Picasso and tablet providers.
    this.favoritesAdapterProvider =
            DoubleCheck.provider(
                    FavoriteModule_FavoritesAdapterFactory.create(
                            builder.favoriteModule,
                            contextProvider,
                            settingsContainerProvider,
                            picassoProvider,
                            isTabletProvider));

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

    // The providers are passed by position, so their order here decides which fragment field each
    // one fills.
    this.favoriteFragmentMembersInjector =
        FavoriteFragment_MembersInjector.create(
            favoritesPresenterProvider,
            favoritesAdapterProvider,
            isTabletProvider,
            settingsContainerProvider,
            trackerProvider,
            gemiusUtilProvider);
  }

  @Override
  public void inject(FavoriteFragment favoriteFragment) {
    // Each call fills the fragment's fields. Repeated calls on the same component hand out the
    // same presenter and adapter instances.
    favoriteFragmentMembersInjector.injectMembers(favoriteFragment);
  }

  public static final class Builder {
    private FavoriteRepositoryModule favoriteRepositoryModule;

    private FavoriteModule favoriteModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both modules are optional and get a fresh default instance when not set. The application
     * component cannot be defaulted, so a missing one throws IllegalStateException naming its
     * class.
     */
    public FavoriteComponent build() {
      if (favoriteRepositoryModule == null) {
        this.favoriteRepositoryModule = new FavoriteRepositoryModule();
      }
      if (favoriteModule == null) {
        this.favoriteModule = new FavoriteModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoriteComponent(this);
    }

    public Builder favoriteModule(FavoriteModule favoriteModule) {
      // This setter and the two below reject null at once through checkNotNull, so build never
      // sees an explicitly passed null.
      this.favoriteModule = Preconditions.checkNotNull(favoriteModule);
      return this;
    }

    public Builder favoriteRepositoryModule(
        FavoriteRepositoryModule favoriteRepositoryModule) {
      this.favoriteRepositoryModule =
          Preconditions.checkNotNull(favoriteRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
