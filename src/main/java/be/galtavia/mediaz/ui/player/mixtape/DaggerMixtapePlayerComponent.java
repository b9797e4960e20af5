/*
 * Wires the mixtape player's object graph from an ApplicationComponent and four modules supplied
 * through its Builder. initialize() builds a chain of providers that starts with application-level
 * objects (context, settings, article API service, HTTP cache, tablet flag, Gigya manager), passes
 * through the repositories, and ends in one model and one presenter. inject() then hands a
 * Picasso, that presenter and a Tracker to a MixtapeUiController. Providers backed by the
 * application component ask it again on each get(). Repositories, model and presenter are wrapped
 * in DoubleCheck, so each is built once per component instance and shared by every injection made
 * through that instance.
 */
package be.galtavia.mediaz.ui.player.mixtape;

import android.content.Context;

import be.galtavia.mediaz.http.ArticleApiService;
import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerArticleRepositoryModule;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerArticleRepositoryModule_ArticlesRepositoryFactory;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerFavoriteRepositoryModule;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerFavoriteRepositoryModule_FavoritesRepositoryFactory;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerGigyaRepositoryModule;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerGigyaRepositoryModule_EpgRepositoryFactory;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.sollevia.gigya.GigyaManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DaggerMixtapePlayerComponent implements MixtapePlayerComponent {
  private Provider<Picasso> picassoProvider;

  private Provider<Context> contextProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<ArticleApiService> articleApiServiceProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<ArticlesRepository> articlesRepositoryProvider;

  private Provider<FavoriteRepository> favoritesRepositoryProvider;

  private Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider;

  private Provider<GigyaRepository> epgRepositoryProvider;

  private Provider<MixtapePlayerMVP.Model> mixtapePlayerModelProvider;

  private Provider<MixtapePlayerMVP.Presenter> mixtapePlayerPresenterProvider;

  private Provider<Tracker> trackerProvider;

  private MembersInjector<MixtapeUiController> mixtapeUiControllerMembersInjector;

  /**
   * Reached only through Builder.build(), which has already filled in default modules and checked
   * the application component, so initialize() reads the builder fields without null checks; the
   * assert runs only when Java assertions are enabled.
   */
  private DaggerMixtapePlayerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider field must be set before a later factory captures it
   * as an argument. For example, contextProvider must come before the articles and favorites
   * repository factories, and mixtapePlayerModelProvider before the presenter factory; moving a
   * line above its inputs would hand a null provider to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Application-backed providers cache nothing: each get() calls the matching
    // ApplicationComponent method again, and Preconditions.checkNotNull turns a null return into a
    // NullPointerException carrying the message below.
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

    this.articleApiServiceProvider =
        new Factory<ArticleApiService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ArticleApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.articleApiService(),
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

    // DoubleCheck makes the repository lazy and memoized: the factory runs on the first get() and
    // later calls return that same instance for this component's lifetime. All five providers it
    // consumes are assigned above.
    this.articlesRepositoryProvider =
        DoubleCheck.provider(
            PlayerArticleRepositoryModule_ArticlesRepositoryFactory.create(
                builder.playerArticleRepositoryModule,
                contextProvider,
                settingsContainerProvider,
                articleApiServiceProvider,
                retrofitCacheProvider,
                isTabletProvider));

    // Needs only the context provider and is memoized the same way as the articles repository.
    this.favoritesRepositoryProvider =
        DoubleCheck.provider(
            PlayerFavoriteRepositoryModule_FavoritesRepositoryFactory.create(
                builder.playerFavoriteRepositoryModule, contextProvider));

    // Must be assigned before epgRepositoryProvider, which is the only consumer of it in this
    // component.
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

    // Supplies the GigyaRepository that the model queries in isUserConnected(); memoized like the
    // other repositories.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            PlayerGigyaRepositoryModule_EpgRepositoryFactory.create(
                builder.playerGigyaRepositoryModule, gigyaManagerProvider));

    // Scoped model: every presenter request through this component sees one model built from the
    // three memoized repositories.
    this.mixtapePlayerModelProvider =
        DoubleCheck.provider(
            MixtapePlayerModule_MixtapePlayerModelFactory.create(
                builder.mixtapePlayerModule,
                articlesRepositoryProvider,
                favoritesRepositoryProvider,
                epgRepositoryProvider));

    // Memoized presenter: each MixtapeUiController injected by the same component instance
    // receives the same presenter, and therefore shares its view reference and its subscription.
    this.mixtapePlayerPresenterProvider =
        DoubleCheck.provider(
            MixtapePlayerModule_MixtapePlayerPresenterFactory.create(
                builder.mixtapePlayerModule, mixtapePlayerModelProvider));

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

    // The members injector keeps the three providers and pulls from them on every injectMembers
    // call. Picasso and Tracker are therefore fetched again from the application component each
    // time, while the presenter stays the same instance.
    this.mixtapeUiControllerMembersInjector =
        MixtapeUiController_MembersInjector.create(
            picassoProvider, mixtapePlayerPresenterProvider, trackerProvider);
  }

  @Override
  public void inject(MixtapeUiController mixtapeUiController) {
    mixtapeUiControllerMembersInjector.injectMembers(mixtapeUiController);
  }

  /**
   * Collects inputs for build(). Only applicationComponent is mandatory; any module left unset is
   * created with its no-argument constructor.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private PlayerFavoriteRepositoryModule playerFavoriteRepositoryModule;

    private MixtapePlayerModule mixtapePlayerModule;

    private PlayerArticleRepositoryModule playerArticleRepositoryModule;

    private PlayerGigyaRepositoryModule playerGigyaRepositoryModule;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() yields a component with four default
     * modules, while omitting applicationComponent throws IllegalStateException naming its
     * canonical class. Each build() creates a new component with its own scoped repositories,
     * model and presenter.
     */
    public MixtapePlayerComponent build() {
      if (playerArticleRepositoryModule == null) {
        this.playerArticleRepositoryModule = new PlayerArticleRepositoryModule();
      }
      if (playerFavoriteRepositoryModule == null) {
        this.playerFavoriteRepositoryModule = new PlayerFavoriteRepositoryModule();
      }
      if (playerGigyaRepositoryModule == null) {
        this.playerGigyaRepositoryModule = new PlayerGigyaRepositoryModule();
      }
      if (mixtapePlayerModule == null) {
        this.mixtapePlayerModule = new MixtapePlayerModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMixtapePlayerComponent(this);
    }

    /**
     * Setters reject null immediately through checkNotNull, so passing null throws instead of
     * falling back to a default module; each setter returns the builder for chaining.
     */
    public Builder mixtapePlayerModule(MixtapePlayerModule mixtapePlayerModule) {
      this.mixtapePlayerModule = Preconditions.checkNotNull(mixtapePlayerModule);
      return this;
    }

    public Builder playerArticleRepositoryModule(
        PlayerArticleRepositoryModule playerArticleRepositoryModule) {
      this.playerArticleRepositoryModule = Preconditions.checkNotNull(playerArticleRepositoryModule);
      return this;
    }

    public Builder playerGigyaRepositoryModule(
        PlayerGigyaRepositoryModule playerGigyaRepositoryModule) {
      this.playerGigyaRepositoryModule = Preconditions.checkNotNull(playerGigyaRepositoryModule);
      return this;
    }

    public Builder playerFavoriteRepositoryModule(
        PlayerFavoriteRepositoryModule playerFavoriteRepositoryModule) {
      this.playerFavoriteRepositoryModule = Preconditions.checkNotNull(playerFavoriteRepositoryModule);
      return this;
    }

    /**
     * The only input build() cannot default.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
