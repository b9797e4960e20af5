/*
 * Builds the object graph for the detailed article screen and injects it into
 * DetailedArticleFragment. Application-wide objects are pulled from an ApplicationComponent
 * through thin providers that re-query it on each get() and reject null. Repositories, the model
 * and the presenter are built from module factories and memoized, so each is created once per
 * component instance. The Builder gathers the modules and the required ApplicationComponent.
 * initialize wires the providers in dependency order, and inject then fills the fragment's
 * members.
 */
package be.galtavia.mediaz.ui.detailed_article;

import android.content.Context;

import be.galtavia.mediaz.http.ArticleApiService;
import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.articles.ArticlesRepositoryModule;
import be.galtavia.mediaz.repository.articles.ArticlesRepositoryModule_ArticlesRepositoryFactory;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule_FavoritesRepositoryFactory;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule_EpgRepositoryFactory;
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

public final class DaggerDetailedArticleComponent implements DetailedArticleComponent {
    private Provider<SettingsContainer> settingsContainerProvider;

    private Provider<Context> contextProvider;

    private Provider<ArticleApiService> articleApiServiceProvider;

    private Provider<Cache> retrofitCacheProvider;

    private Provider<Boolean> isTabletProvider;

    private Provider<ArticlesRepository> articlesRepositoryProvider;

    private Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> gigyaManagerProvider;

    private Provider<GigyaRepository> epgRepositoryProvider;

    private Provider<FavoriteRepository> favoritesRepositoryProvider;

    private Provider<DetailedArticleMVP.Model> detailedArticleModelProvider;

    private Provider<DetailedArticleMVP.Presenter> detailedArticlePresenterProvider;

    private Provider<Picasso> picassoProvider;

    private Provider<Tracker> trackerProvider;

    private Provider<GemiusUtil> gemiusUtilProvider;

    /**
     * Sets the fragment's presenter, settings container, Picasso, Tracker and GemiusUtil from the
     * providers below.
     */
    private MembersInjector<DetailedArticleFragment> detailedArticleFragmentMembersInjector;

    private DaggerDetailedArticleComponent(Builder builder) {
        // Only checked when JVM assertions are enabled; build() is the sole caller and always
        // passes itself.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point; the caller must supply applicationComponent before build() or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order because each factory call reads the provider
     * fields at that moment. Moving, say, contextProvider below articlesRepositoryProvider would
     * hand the factory a null field.
     */
    private void initialize(final Builder builder) {

        // The ApplicationComponent is copied into a final field when the provider is created, so
        // later changes to the builder do not affect it. get() is not cached and asks the
        // component each time.
        this.settingsContainerProvider =
                new Factory<SettingsContainer>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public SettingsContainer get() {
                        // Preconditions.checkNotNull throws a NullPointerException with this
                        // message if the application component returns null.
                        return Preconditions.checkNotNull(
                                applicationComponent.settingsContainer(),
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

        // The application component's result is boxed into a Boolean here; a null result is
        // rejected the same way as for the object providers.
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

        // DoubleCheck memoizes the factory, so the first get() builds the repository from the five
        // dependencies and later calls return that same instance for this component.
        this.articlesRepositoryProvider =
                DoubleCheck.provider(
                        ArticlesRepositoryModule_ArticlesRepositoryFactory.create(
                                builder.articlesRepositoryModule,
                                contextProvider,
                                settingsContainerProvider,
                                articleApiServiceProvider,
                                retrofitCacheProvider,
                                isTabletProvider));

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

        // The field keeps its name as it stands but holds the GigyaRepository from
        // GigyaRepositoryModule, built once from the GigyaManager supplied by the application
        // component.
        this.epgRepositoryProvider =
                DoubleCheck.provider(
                        GigyaRepositoryModule_EpgRepositoryFactory.create(
                                builder.gigyaRepositoryModule, gigyaManagerProvider));

        this.favoritesRepositoryProvider =
                DoubleCheck.provider(
                        FavoriteRepositoryModule_FavoritesRepositoryFactory.create(
                                builder.favoriteRepositoryModule, contextProvider));

        // The model is built once from the three memoized repositories, so every consumer in this
        // component shares the same repository instances.
        this.detailedArticleModelProvider =
                DoubleCheck.provider(
                        DetailedArticleModule_DetailedArticleModelFactory.create(
                                builder.detailedArticleModule,
                                articlesRepositoryProvider,
                                epgRepositoryProvider,
                                favoritesRepositoryProvider));

        // Memoized, so repeated inject calls on one component give fragments the same presenter
        // instance.
        this.detailedArticlePresenterProvider =
                DoubleCheck.provider(
                        DetailedArticleModule_DetailedArticlePresenterFactory.create(
                                builder.detailedArticleModule,
                                settingsContainerProvider,
                                detailedArticleModelProvider));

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

        this.detailedArticleFragmentMembersInjector =
                DetailedArticleFragment_MembersInjector.create(
                        detailedArticlePresenterProvider,
                        settingsContainerProvider,
                        picassoProvider,
                        trackerProvider,
                        gemiusUtilProvider);
    }

    /**
     * Overwrites the fragment's injected fields each time it is called; the fragment must not be
     * null.
     */
    @Override
    public void inject(DetailedArticleFragment detailedArticleFragment) {
        detailedArticleFragmentMembersInjector.injectMembers(detailedArticleFragment);
    }

    public static final class Builder {
        private DetailedArticleModule detailedArticleModule;

        private ArticlesRepositoryModule articlesRepositoryModule;

        private GigyaRepositoryModule gigyaRepositoryModule;

        private FavoriteRepositoryModule favoriteRepositoryModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        /**
         * Any module not set explicitly gets a default instance. The ApplicationComponent has no
         * default, and a missing one throws IllegalStateException naming the class.
         */
        public DetailedArticleComponent build() {
            if (detailedArticleModule == null) {
                this.detailedArticleModule = new DetailedArticleModule();
            }
            if (articlesRepositoryModule == null) {
                this.articlesRepositoryModule = new ArticlesRepositoryModule();
            }
            if (gigyaRepositoryModule == null) {
                this.gigyaRepositoryModule = new GigyaRepositoryModule();
            }
            if (favoriteRepositoryModule == null) {
                this.favoriteRepositoryModule = new FavoriteRepositoryModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDetailedArticleComponent(this);
        }

        /**
         * Like the other setters, rejects null at once with a NullPointerException instead of
         * deferring to the default in build().
         */
        public Builder detailedArticleModule(DetailedArticleModule detailedArticleModule) {
            this.detailedArticleModule = Preconditions.checkNotNull(detailedArticleModule);
            return this;
        }

        public Builder articlesRepositoryModule(ArticlesRepositoryModule articlesRepositoryModule) {
            this.articlesRepositoryModule = Preconditions.checkNotNull(articlesRepositoryModule);
            return this;
        }

        public Builder gigyaRepositoryModule(GigyaRepositoryModule gigyaRepositoryModule) {
            this.gigyaRepositoryModule = Preconditions.checkNotNull(gigyaRepositoryModule);
            return this;
        }

        public Builder favoriteRepositoryModule(
                FavoriteRepositoryModule favoriteRepositoryModule) {
            this.favoriteRepositoryModule = Preconditions.checkNotNull(favoriteRepositoryModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
