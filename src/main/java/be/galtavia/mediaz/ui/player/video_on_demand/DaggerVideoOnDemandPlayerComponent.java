/*
 * Builds the video-on-demand player object graph on top of an ApplicationComponent and injects it
 * into a VideoOnDemandPlayerUiController. Builder collects the two modules and the required
 * ApplicationComponent, and the constructor runs initialize once to wire every provider field.
 * Values taken from the ApplicationComponent are fetched anew on each request. The articles
 * repository, the model and the presenter are each wrapped in DoubleCheck, so one component
 * instance reuses the same three objects. The chain runs from ApplicationComponent values to
 * ArticlesRepository, Model and Presenter, and the members injector is built from the presenter,
 * Picasso and Tracker providers.
 */
package be.galtavia.mediaz.ui.player.video_on_demand;

import android.content.Context;

import be.galtavia.mediaz.http.ArticleApiService;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerArticleRepositoryModule;
import be.galtavia.mediaz.ui.player.ui_controller.PlayerArticleRepositoryModule_ArticlesRepositoryFactory;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DaggerVideoOnDemandPlayerComponent implements VideoOnDemandPlayerComponent {
  private Provider<ArticleApiService> articleApiServiceProvider;

  private Provider<Context> contextProvider;

  private Provider<ArticlesRepository> articlesRepositoryProvider;

  private Provider<VideoOnDemandPlayerMVP.Model> videoOnDemandPlayerModelProvider;

  private Provider<VideoOnDemandPlayerMVP.Presenter> videoOnDemandPlayerPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<Boolean> isTabletProvider;

  private MembersInjector<VideoOnDemandPlayerUiController>
      videoOnDemandPlayerUiControllerMembersInjector;

  private DaggerVideoOnDemandPlayerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call copies the provider fields as they are at that
   * moment, so a provider must be assigned before any factory that takes it. Moving
   * articlesRepositoryProvider above contextProvider, for example, would hand its factory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory keeps its own reference to the ApplicationComponent and calls its
    // accessor on every get(), without caching. A null answer becomes a NullPointerException with
    // the message below.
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
    // DoubleCheck makes this provider build the repository once, on the first get(), and return
    // that same object afterwards. This is how PlayerControllerScope takes effect within one
    // component instance.
    this.articlesRepositoryProvider =
        DoubleCheck.provider(
            PlayerArticleRepositoryModule_ArticlesRepositoryFactory.create(
                builder.playerArticleRepositoryModule,
                contextProvider,
                settingsContainerProvider,
                articleApiServiceProvider,
                retrofitCacheProvider,
                isTabletProvider));
    // Also cached once per component. Its first get() pulls from the repository provider, so the
    // first model request also creates the repository if nothing has created it yet.
    this.videoOnDemandPlayerModelProvider =
        DoubleCheck.provider(
            VideoOnDemandPlayerModule_VideoOnDemandPlayerModelFactory.create(
                builder.videoOnDemandPlayerModule, articlesRepositoryProvider));
    // Cached the same way. Asking for the presenter first builds the whole chain: presenter,
    // model, repository, and the ApplicationComponent values the repository needs.
    this.videoOnDemandPlayerPresenterProvider =
        DoubleCheck.provider(
            VideoOnDemandPlayerModule_VideoOnDemandPlayerPresenterFactory.create(
                builder.videoOnDemandPlayerModule, videoOnDemandPlayerModelProvider));
    // Built after the presenter chain but, like picassoProvider, read straight from the
    // ApplicationComponent on each request.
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
    // Only the Picasso, presenter and Tracker providers go to the members injector; the other
    // fields exist to feed the presenter chain.
    this.videoOnDemandPlayerUiControllerMembersInjector =
        VideoOnDemandPlayerUiController_MembersInjector.create(
            picassoProvider, videoOnDemandPlayerPresenterProvider, trackerProvider);
  }

  @Override
  public void inject(VideoOnDemandPlayerUiController playerUiController) {
    videoOnDemandPlayerUiControllerMembersInjector.injectMembers(playerUiController);
  }

  /**
   * Modules left unset on the Builder are created with their no-argument constructors when build
   * runs.
   */
  public static final class Builder {
    private VideoOnDemandPlayerModule videoOnDemandPlayerModule;

    private PlayerArticleRepositoryModule playerArticleRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Calling build again reuses the module objects stored by the first call but creates a new
     * component, and with it new scoped repository, model and presenter instances. Without an
     * ApplicationComponent it throws an IllegalStateException naming that class.
     */
    public VideoOnDemandPlayerComponent build() {
      if (videoOnDemandPlayerModule == null) {
        this.videoOnDemandPlayerModule = new VideoOnDemandPlayerModule();
      }
      if (playerArticleRepositoryModule == null) {
        this.playerArticleRepositoryModule = new PlayerArticleRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoOnDemandPlayerComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException and returns the builder for chaining.
     */
    public Builder videoOnDemandPlayerModule(VideoOnDemandPlayerModule videoOnDemandPlayerModule) {
      this.videoOnDemandPlayerModule = Preconditions.checkNotNull(videoOnDemandPlayerModule);
      return this;
    }

    public Builder playerArticleRepositoryModule(
        PlayerArticleRepositoryModule playerArticleRepositoryModule) {
      this.playerArticleRepositoryModule = Preconditions.checkNotNull(playerArticleRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
