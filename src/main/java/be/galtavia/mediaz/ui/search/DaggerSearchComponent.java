/*
 * Wires the search screen's objects and injects them into a SearchFragment. The Builder collects
 * the two modules and the ApplicationComponent. initialize() chains providers so that the adapter,
 * repository, model and presenter are each built lazily and at most once per component. Settings,
 * tracker, GemiusUtil and the search API service are fetched from the ApplicationComponent on
 * every request. inject() pushes all of them into the fragment's fields.
 */
package be.galtavia.mediaz.ui.search;

import be.galtavia.mediaz.http.SearchApiService;
import be.galtavia.mediaz.repository.search.AutoCompleteRepository;
import be.galtavia.mediaz.repository.search.SearchRepositoryModule;
import be.galtavia.mediaz.repository.search.SearchRepositoryModule_GetAutocompleteRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  /**
   * Built once in initialize() from the five providers below it; inject() reuses it on every call.
   */
  private MembersInjector<SearchFragment> searchFragmentMembersInjector;
  private Provider<SearchResultsAdapter> SearchAdapterProvider;
  private Provider<SearchApiService> searchApiServiceProvider;
  private Provider<AutoCompleteRepository> getAutocompleteRepositoryProvider;
  private Provider<SearchMVP.Model> searchModelProvider;
  private Provider<SearchMVP.Presenter> searchPresenterProvider;
  private Provider<SettingsContainer> settingsContainerProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<GemiusUtil> gemiusUtilProvider;

  private DaggerSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first adapter the module returns, so repeated injections from this
    // component share one adapter.
    this.SearchAdapterProvider = DoubleCheck
        .provider(SearchModule_SearchAdapterFactory.create(builder.searchModule));
    // Not cached: every get() asks the ApplicationComponent again, and throws NullPointerException
    // with the message below if it returns null.
    this.searchApiServiceProvider =
        new Factory<SearchApiService>() {
          // Copied from the builder when this factory is created, so the component keeps the
          // ApplicationComponent it was built with.
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public SearchApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.searchApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must be assigned after searchApiServiceProvider, because the factory receives the field's
    // current value now; in another order it would be handed null.
    this.getAutocompleteRepositoryProvider =
        DoubleCheck.provider(
            SearchRepositoryModule_GetAutocompleteRepositoryFactory.create(
                builder.searchRepositoryModule, searchApiServiceProvider));
    // The model draws on the cached repository provider, so model and repository are each created
    // at most once per component.
    this.searchModelProvider =
        DoubleCheck.provider(
            SearchModule_SearchModelFactory.create(
                builder.searchModule, getAutocompleteRepositoryProvider));
    // Asking for the presenter pulls the model, which pulls the repository and then the search API
    // service; none of this runs until the presenter is first requested.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchModule_SearchPresenterFactory.create(builder.searchModule, searchModelProvider));
    // Same uncached lookup as the search API factory, here for the settings container.
    this.settingsContainerProvider =
        new Factory<SettingsContainer>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public SettingsContainer get() {
            return Preconditions.checkNotNull(
                applicationComponent.settingsContainer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.trackerProvider =
        new Factory<Tracker>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(
                applicationComponent.tracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gemiusUtilProvider =
        new Factory<GemiusUtil>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public GemiusUtil get() {
            return Preconditions.checkNotNull(
                applicationComponent.gemiusUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Built last because it needs all five providers assigned above.
    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(
            SearchAdapterProvider,
            searchPresenterProvider,
            settingsContainerProvider,
            trackerProvider,
            gemiusUtilProvider);
  }

  /**
   * Each call asks every provider again: the cached ones return the same adapter and presenter,
   * and the application-backed ones query the ApplicationComponent again.
   */
  @Override
  public void inject(SearchFragment searchFragment) {
    searchFragmentMembersInjector.injectMembers(searchFragment);
  }

  /**
   * Collects the inputs for one component; only applicationComponent must be set.
   */
  public static final class Builder {
    private SearchModule searchModule;
    private SearchRepositoryModule searchRepositoryModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules default to new instances, and a missing ApplicationComponent throws
     * IllegalStateException naming its class. Each build() makes a new component with its own
     * caches.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (searchRepositoryModule == null) {
        this.searchRepositoryModule = new SearchRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    /**
     * A null argument throws NullPointerException here instead of falling back to the default
     * module.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder searchRepositoryModule(SearchRepositoryModule searchRepositoryModule) {
      this.searchRepositoryModule = Preconditions.checkNotNull(searchRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
