/*
 * Builds the objects the news feed screen needs and injects them into a NewsFeedFragment. Values
 * owned by the application-level component (settings, context, API services, HTTP cache, tablet
 * flag, image loader, tracker, GemiusUtil) are reached through small factories that ask that
 * component again on every get() and throw on null. Repositories, the feed model, the presenter
 * and the adapter come from module factories wrapped in DoubleCheck, so each is created once per
 * component instance on first request and then reused. The Builder must be given an
 * ApplicationComponent, and any module it is not given is created with its default constructor.
 */
package be.galtavia.mediaz.ui.news_feed;

import android.content.Context;

import be.galtavia.mediaz.http.ArticleApiService;
import be.galtavia.mediaz.http.LiveShowApiService;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.articles.ArticlesRepositoryModule;
import be.galtavia.mediaz.repository.articles.ArticlesRepositoryModule_ArticlesRepositoryFactory;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule_FavoritesRepositoryFactory;
import be.galtavia.mediaz.repository.live_show.LiveShowRepository;
import be.galtavia.mediaz.repository.live_show.LiveShowRepositoryModule;
import be.galtavia.mediaz.repository.live_show.LiveShowRepositoryModule_LiveShowRepositoryFactory;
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

public final class DaggerNewsFeedComponent implements NewsFeedComponent {
  /**
   * Every provider field is assigned once in initialize and only read afterwards; the ones wrapped
   * in DoubleCheck hold a single shared instance for this component's lifetime.
   */
  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<Context> contextProvider;

  private Provider<ArticleApiService> articleApiServiceProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<ArticlesRepository> articlesRepositoryProvider;

  private Provider<LiveShowApiService> liveShowApiServiceProvider;

  private Provider<LiveShowRepository> liveShowRepositoryProvider;

  private Provider<FavoriteRepository> favoritesRepositoryProvider;

  private Provider<NewsFeedMVP.Model> newsFeedModelProvider;

  private Provider<NewsFeedMVP.Presenter> newsFeedPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<NewsFeedAdapter> newsFeedAdapterProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  private MembersInjector<NewsFeedFragment> newsFeedFragmentMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already filled in default modules
   * and checked the application component; the assert runs only when the JVM has assertions
   * enabled.
   */
  private DaggerNewsFeedComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory copies builder.applicationComponent into a final field when it is created, so
    // later changes to the builder do not reach this component; get() throws a
    // NullPointerException with the given message if the application component returns null.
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

    this.articleApiServiceProvider =
        new Factory<ArticleApiService>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ArticleApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.articleApiService(),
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

    // The tablet flag is carried as a boxed Boolean so it fits the Provider type and goes through
    // the same null check as the other values.
    this.isTabletProvider =
        new Factory<Boolean>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                applicationComponent.isTablet(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each provider is passed by its current field value, so every provider must be assigned
    // before any factory that takes it; moving this block above contextProvider or the others
    // would hand null to the factory. DoubleCheck makes the repository a single instance, created
    // lazily and reused by the model below.
    this.articlesRepositoryProvider =
        DoubleCheck.provider(
            ArticlesRepositoryModule_ArticlesRepositoryFactory.create(
                builder.articlesRepositoryModule,
                contextProvider,
                settingsContainerProvider,
                articleApiServiceProvider,
                retrofitCacheProvider,
                isTabletProvider));

    this.liveShowApiServiceProvider =
        new Factory<LiveShowApiService>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public LiveShowApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.liveShowApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached once per component like the articles repository; it needs the live show API service,
    // which is why that provider is assigned just before it.
    this.liveShowRepositoryProvider =
        DoubleCheck.provider(
            LiveShowRepositoryModule_LiveShowRepositoryFactory.create(
                builder.liveShowRepositoryModule,
                liveShowApiServiceProvider,
                settingsContainerProvider));

    // Needs only the context, and is cached like the other repositories.
    this.favoritesRepositoryProvider =
        DoubleCheck.provider(
            FavoriteRepositoryModule_FavoritesRepositoryFactory.create(
                builder.favoriteRepositoryModule, contextProvider));

    // The model depends on all three repositories, so it is wired after them; every request for
    // the model gets the same instance.
    this.newsFeedModelProvider =
        DoubleCheck.provider(
            NewsFeedModule_NewsFeedModelFactory.create(
                builder.newsFeedModule,
                articlesRepositoryProvider,
                liveShowRepositoryProvider,
                favoritesRepositoryProvider));

    // The presenter takes the cached model, so repeated injections through this component receive
    // the same presenter and model pair.
    this.newsFeedPresenterProvider =
        DoubleCheck.provider(
            NewsFeedModule_NewsFeedPresenterFactory.create(
                builder.newsFeedModule, settingsContainerProvider, newsFeedModelProvider));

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

    // The adapter is cached as well, so injecting twice through one component yields the same
    // adapter; its card sizes come from the context and the tablet flag.
    this.newsFeedAdapterProvider =
        DoubleCheck.provider(
            NewsFeedModule_NewsFeedAdapterFactory.create(
                builder.newsFeedModule,
                contextProvider,
                settingsContainerProvider,
                picassoProvider,
                isTabletProvider));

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

    // Built last because it takes six providers defined above, including the cached presenter and
    // adapter; it fills the fragment's injected members from them on each inject call.
    this.newsFeedFragmentMembersInjector =
        NewsFeedFragment_MembersInjector.create(
            newsFeedPresenterProvider,
            newsFeedAdapterProvider,
            settingsContainerProvider,
            trackerProvider,
            gemiusUtilProvider,
            isTabletProvider);
  }

  /**
   * Delegates to the members injector. It can be called repeatedly: cached providers return the
   * same presenter and adapter each time, while application-level values are fetched again.
   */
  @Override
  public void inject(NewsFeedFragment newsFeedFragment) {
    newsFeedFragmentMembersInjector.injectMembers(newsFeedFragment);
  }

  /**
   * Collects the modules and the required ApplicationComponent; each setter rejects null through
   * Preconditions.checkNotNull and returns this for chaining.
   */
  public static final class Builder {
    private NewsFeedModule newsFeedModule;

    private ArticlesRepositoryModule articlesRepositoryModule;

    private LiveShowRepositoryModule liveShowRepositoryModule;

    private FavoriteRepositoryModule favoriteRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules get default instances, but a missing ApplicationComponent throws
     * IllegalStateException naming that class, because every pass-through factory reads from it.
     * Example: builder().applicationComponent(app).build() uses new instances of all four modules.
     */
    public NewsFeedComponent build() {
      if (newsFeedModule == null) {
        this.newsFeedModule = new NewsFeedModule();
      }
      if (articlesRepositoryModule == null) {
        this.articlesRepositoryModule = new ArticlesRepositoryModule();
      }
      if (liveShowRepositoryModule == null) {
        this.liveShowRepositoryModule = new LiveShowRepositoryModule();
      }
      if (favoriteRepositoryModule == null) {
        this.favoriteRepositoryModule = new FavoriteRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsFeedComponent(this);
    }

    public Builder newsFeedModule(NewsFeedModule newsFeedModule) {
      this.newsFeedModule = Preconditions.checkNotNull(newsFeedModule);
      return this;
    }

    public Builder articlesRepositoryModule(ArticlesRepositoryModule articlesRepositoryModule) {
      this.articlesRepositoryModule = Preconditions.checkNotNull(articlesRepositoryModule);
      return this;
    }

    public Builder liveShowRepositoryModule(LiveShowRepositoryModule liveShowRepositoryModule) {
      this.liveShowRepositoryModule = Preconditions.checkNotNull(liveShowRepositoryModule);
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
