/*
 * Wires together the objects the search results screen needs and injects them into a
 * SearchResultsFragment. The Builder collects three modules and a required ApplicationComponent,
 * and initialize then creates one Provider per dependency. App-wide objects are fetched from the
 * ApplicationComponent on every get(). The repositories, model, presenter and adapter are wrapped
 * in DoubleCheck, so each is built once per component instance. inject hands these providers to
 * the fragment's members injector, so the presenter reaches the fragment through the model and
 * both repositories.
 */
package be.galtavia.mediaz.ui.search_results;

import android.content.Context;

import be.galtavia.mediaz.http.SearchApiService;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule_FavoritesRepositoryFactory;
import be.galtavia.mediaz.repository.search.SearchRepository;
import be.galtavia.mediaz.repository.search.SearchRepositoryModule;
import be.galtavia.mediaz.repository.search.SearchRepositoryModule_GetSearchRepositoryFactory;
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

import okhttp3.Cache;

public final class DaggerSearchResultsComponent implements SearchResultsComponent {
  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<SearchApiService> searchApiServiceProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<SearchRepository> getSearchRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<FavoriteRepository> favoritesRepositoryProvider;

  private Provider<SearchResultsMVP.Model> modelProvider;

  private Provider<SearchResultsMVP.Presenter> presenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<SearchResultsAdapter> adapterProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  private MembersInjector<SearchResultsFragment> searchResultsFragmentMembersInjector;

  /**
   * Private, so the only route in is Builder.build, which has already made sure
   * applicationComponent is set and every module is non-null.
   */
  private DaggerSearchResultsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call reads the provider fields passed to it at
   * that moment. For example, settingsContainerProvider, searchApiServiceProvider,
   * retrofitCacheProvider and isTabletProvider must be assigned before getSearchRepositoryProvider
   * is built, or null would be captured.
   */
  private void initialize(final Builder builder) {

    this.settingsContainerProvider =
        new Factory<SettingsContainer>() {
          // Copied from the builder when the Factory is created, so changes made to the builder
          // later never reach this provider.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SettingsContainer get() {
            // Nothing is cached here: every get() asks the ApplicationComponent again, and a null
            // answer throws NullPointerException with this message.
            return Preconditions.checkNotNull(
                applicationComponent.settingsContainer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.searchApiServiceProvider =
        new Factory<SearchApiService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SearchApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.searchApiService(),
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
            // isTablet arrives boxed, so the null check applies to the Boolean object itself.
            return Preconditions.checkNotNull(
                applicationComponent.isTablet(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes: the first get() builds the repository from the four upstream
    // providers, and every later get() on this component returns that same instance.
    this.getSearchRepositoryProvider =
        DoubleCheck.provider(
            SearchRepositoryModule_GetSearchRepositoryFactory.create(
                builder.searchRepositoryModule,
                settingsContainerProvider,
                searchApiServiceProvider,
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

    // The favorites repository needs only the Context and is likewise created once per component.
    this.favoritesRepositoryProvider =
        DoubleCheck.provider(
            FavoriteRepositoryModule_FavoritesRepositoryFactory.create(
                builder.favoriteRepositoryModule, contextProvider));

    // The model is built from the two memoized repositories, so it shares their single instances.
    this.modelProvider =
        DoubleCheck.provider(
            SearchResultsModule_ModelFactory.create(
                builder.searchResultsModule,
                getSearchRepositoryProvider,
                favoritesRepositoryProvider));

    // The presenter is memoized too, so every fragment injected by the same component instance
    // receives the same presenter and model.
    this.presenterProvider =
        DoubleCheck.provider(
            SearchResultsModule_PresenterFactory.create(
                builder.searchResultsModule, modelProvider));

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

    // The adapter is built from Picasso and the settings container, then cached once per
    // component.
    this.adapterProvider =
        DoubleCheck.provider(
            SearchResultsModule_AdapterFactory.create(
                builder.searchResultsModule, picassoProvider, settingsContainerProvider));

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

    // The injector keeps providers, not values. Each injection calls get() on them, so unscoped
    // entries such as tracker and gemiusUtil yield whatever the ApplicationComponent returns at
    // that time.
    this.searchResultsFragmentMembersInjector =
        SearchResultsFragment_MembersInjector.create(
            presenterProvider,
            adapterProvider,
            settingsContainerProvider,
            trackerProvider,
            gemiusUtilProvider,
            isTabletProvider);
  }

  @Override
  public void inject(SearchResultsFragment fragment) {
    searchResultsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SearchResultsModule searchResultsModule;

    private SearchRepositoryModule searchRepositoryModule;

    private FavoriteRepositoryModule favoriteRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Any of the three modules left unset falls back to a no-argument instance. Only
     * applicationComponent is mandatory, and leaving it unset throws IllegalStateException naming
     * the class.
     */
    public SearchResultsComponent build() {
      if (searchResultsModule == null) {
        this.searchResultsModule = new SearchResultsModule();
      }
      if (searchRepositoryModule == null) {
        this.searchRepositoryModule = new SearchRepositoryModule();
      }
      if (favoriteRepositoryModule == null) {
        this.favoriteRepositoryModule = new FavoriteRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultsComponent(this);
    }

    public Builder searchResultsModule(SearchResultsModule searchResultsModule) {
      // The setters reject null at once with NullPointerException, so an explicit null can never
      // be silently replaced by the default in build().
      this.searchResultsModule = Preconditions.checkNotNull(searchResultsModule);
      return this;
    }

    public Builder searchRepositoryModule(SearchRepositoryModule searchRepositoryModule) {
      this.searchRepositoryModule = Preconditions.checkNotNull(searchRepositoryModule);
      return this;
    }

    public Builder favoriteRepositoryModule(FavoriteRepositoryModule favoriteRepositoryModule) {
      this.favoriteRepositoryModule = Preconditions.checkNotNull(favoriteRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
