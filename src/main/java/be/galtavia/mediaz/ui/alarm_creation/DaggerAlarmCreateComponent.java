/*
 * Builds the object graph for the alarm-creation screen and hands its presenters to the activity.
 * A Builder collects the modules plus a required ApplicationComponent, and initialize() turns them
 * into providers in dependency order. Repositories, the alarm model and the presenters are wrapped
 * so each resolves once per component instance. Context, settings, API services and other shared
 * objects are fetched from the parent ApplicationComponent on every request. The same graph also
 * backs the getter methods that expose repositories and shared objects to callers.
 */
package be.galtavia.mediaz.ui.alarm_creation;

import android.content.Context;

import be.galtavia.mediaz.http.EpgApiService;
import be.galtavia.mediaz.http.ThreadApiService;
import be.galtavia.mediaz.http.model.MediaApiService;
import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule;
import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule_GetAlarmRepositoryFactory;
import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule_GetAlarmUtilFactory;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.epg.EpgRepositoryModule;
import be.galtavia.mediaz.repository.epg.EpgRepositoryModule_EpgRepositoryFactory;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule_FavoritesRepositoryFactory;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule_MediaRepositoryFactory;
import be.galtavia.mediaz.repository.thread.ThreadRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepositoryModule;
import be.galtavia.mediaz.repository.thread.ThreadRepositoryModule_ThreadRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.BaseActivityMVP;
import be.galtavia.mediaz.ui.base.BaseActivityModule;
import be.galtavia.mediaz.ui.base.BaseActivityModule_BaseActivityModelFactory;
import be.galtavia.mediaz.ui.base.BaseActivityModule_BaseActivityPresenterFactory;
import be.galtavia.mediaz.util.AlarmUtil;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Each provider field is written once, inside initialize(), and later only read by inject() and
 * the getter methods.
 */
public final class DaggerAlarmCreateComponent implements AlarmCreateComponent {
  /**
   * Injects the activity using two providers: the base presenter, and the alarm presenter built
   * from the alarm model.
   */
  private MembersInjector<AlarmCreateActivity> alarmCreateActivityMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<EpgApiService> epgApiServiceProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<EpgRepository> epgRepositoryProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<MediaApiService> mediaApiServiceProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<MediaRepository> mediaRepositoryProvider;

  private Provider<FavoriteRepository> favoritesRepositoryProvider;

  private Provider<AlarmUtil> getAlarmUtilProvider;

  private Provider<AlarmRepository> getAlarmRepositoryProvider;

  private Provider<ThreadApiService> threadApiServiceProvider;

  private Provider<ThreadRepository> threadRepositoryProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  /**
   * Shared by the presenter factory and alarmCreationModel(). Because it is double-checked, both
   * get the very same model instance.
   */
  private Provider<AlarmCreateMVP.Model> getModelProvider;

  private Provider<BaseActivityMVP.Model> baseActivityModelProvider;

  private Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;

  private Provider<AlarmCreateMVP.Presenter> getPresenterProvider;

  /**
   * Only Builder.build() calls this, so default modules are already filled in and
   * applicationComponent is known to be non-null.
   */
  private DaggerAlarmCreateComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled; otherwise a null builder fails
    // inside initialize() instead.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider passed into a later factory must already be assigned.
   * Otherwise the factory would capture a null field and fail on its first get().
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider caches the first value its factory returns, so every later get() on
    // this component yields that same object.
    this.baseActivityModelProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityModelFactory.create(builder.baseActivityModule));

    // Takes the cached base model provider assigned just above, so the presenter and any other
    // user share one model.
    this.baseActivityPresenterProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityPresenterFactory.create(
                builder.baseActivityModule, baseActivityModelProvider));

    // Left unwrapped, so each get() asks the parent again. The parent reference is copied from the
    // builder now, so later changes to the builder do not affect this component.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            // If the parent returns null, checkNotNull throws a NullPointerException carrying this
            // message, rather than passing null on to a repository.
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs nothing but its module, so it can be created before any of the parent-backed
    // providers.
    this.getAlarmRepositoryProvider =
        DoubleCheck.provider(
            AlarmRepositoryModule_GetAlarmRepositoryFactory.create(
                builder.alarmRepositoryModule));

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

    this.epgApiServiceProvider =
        new Factory<EpgApiService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EpgApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.epgApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Example of the ordering rule: the context, settings and EPG API providers are all assigned
    // above this point, so the factory receives three live providers.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            EpgRepositoryModule_EpgRepositoryFactory.create(
                builder.epgRepositoryModule,
                contextProvider,
                settingsContainerProvider,
                epgApiServiceProvider));

    // The favorites repository is built from the context alone and cached for the life of this
    // component.
    this.favoritesRepositoryProvider =
        DoubleCheck.provider(
            FavoriteRepositoryModule_FavoritesRepositoryFactory.create(
                builder.favoriteRepositoryModule, contextProvider));

    this.getAlarmUtilProvider =
        DoubleCheck.provider(
            AlarmRepositoryModule_GetAlarmUtilFactory.create(
                builder.alarmRepositoryModule, contextProvider));

    // The model joins four cached providers (alarm repository, EPG repository, favorites, alarm
    // util) with the context. It is created once, on first use.
    this.getModelProvider =
        DoubleCheck.provider(
            AlarmCreateModule_GetModelFactory.create(
                builder.alarmCreateModule,
                contextProvider,
                getAlarmRepositoryProvider,
                epgRepositoryProvider,
                favoritesRepositoryProvider,
                getAlarmUtilProvider));

    // Takes the model provider, not a model, so the model is not built until the presenter is
    // first requested.
    this.getPresenterProvider =
        DoubleCheck.provider(
            AlarmCreateModule_GetPresenterFactory.create(
                builder.alarmCreateModule, getModelProvider));

    // Both providers used by the injector are ready at this point. The providers below are reached
    // only through the getter methods.
    this.alarmCreateActivityMembersInjector =
        AlarmCreateActivity_MembersInjector.create(
            baseActivityPresenterProvider, getPresenterProvider);

    // Feeds the media repository below, together with the cache and tablet-flag providers that
    // follow.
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

    // The media repository is built from settings, the media API, the HTTP cache and the tablet
    // flag, all pulled from the parent on first use.
    this.mediaRepositoryProvider =
        DoubleCheck.provider(
            MediaRepositoryModule_MediaRepositoryFactory.create(
                builder.mediaRepositoryModule,
                settingsContainerProvider,
                mediaApiServiceProvider,
                retrofitCacheProvider,
                isTabletProvider));

    this.threadApiServiceProvider =
        new Factory<ThreadApiService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ThreadApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.threadApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The thread repository is built from settings and the thread API service, then cached like
    // the other repositories.
    this.threadRepositoryProvider =
        DoubleCheck.provider(
            ThreadRepositoryModule_ThreadRepositoryFactory.create(
                builder.threadRepositoryModule,
                settingsContainerProvider,
                threadApiServiceProvider));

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
  }

  /**
   * Sets the activity's presenter fields. Calling it twice, even on two activities, hands out the
   * same cached presenters.
   */
  @Override
  public void inject(AlarmCreateActivity activity) {
    alarmCreateActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Repository getters return the cached instance, so repeated calls on one component give the
   * identical object.
   */
  @Override
  public MediaRepository mediaRepository() {
    return mediaRepositoryProvider.get();
  }

  @Override
  public FavoriteRepository favoriteRepository() {
    return favoritesRepositoryProvider.get();
  }

  @Override
  public EpgRepository epgRepository() {
    return epgRepositoryProvider.get();
  }

  @Override
  public ThreadRepository threadRepository() {
    return threadRepositoryProvider.get();
  }

  /**
   * Parent-backed getters like this one re-query the ApplicationComponent on each call, and throw
   * if it yields null.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Picasso picasso() {
    return picassoProvider.get();
  }

  @Override
  public Tracker tracker() {
    return trackerProvider.get();
  }

  @Override
  public GemiusUtil gemiusUtil() {
    return gemiusUtilProvider.get();
  }

  @Override
  public SettingsContainer settingsContainer() {
    return settingsContainerProvider.get();
  }

  /**
   * Returns the same model instance the alarm presenter was built with, since both read the cached
   * getModelProvider.
   */
  @Override
  public AlarmCreateMVP.Model alarmCreationModel() {
    return getModelProvider.get();
  }

  /**
   * Setters may be called in any order, and a repeated call replaces the earlier value. Only the
   * ApplicationComponent has no default.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private BaseActivityModule baseActivityModule;

    private AlarmRepositoryModule alarmRepositoryModule;

    private EpgRepositoryModule epgRepositoryModule;

    private FavoriteRepositoryModule favoriteRepositoryModule;

    private AlarmCreateModule alarmCreateModule;

    private MediaRepositoryModule mediaRepositoryModule;

    private ThreadRepositoryModule threadRepositoryModule;

    private Builder() {}

    /**
     * Fills each missing module with a new default instance before checking the parent. So a
     * missing parent throws even though the defaults were already set on this builder.
     */
    public AlarmCreateComponent build() {
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      if (alarmRepositoryModule == null) {
        this.alarmRepositoryModule = new AlarmRepositoryModule();
      }
      if (epgRepositoryModule == null) {
        this.epgRepositoryModule = new EpgRepositoryModule();
      }
      if (favoriteRepositoryModule == null) {
        this.favoriteRepositoryModule = new FavoriteRepositoryModule();
      }
      if (alarmCreateModule == null) {
        this.alarmCreateModule = new AlarmCreateModule();
      }
      if (mediaRepositoryModule == null) {
        this.mediaRepositoryModule = new MediaRepositoryModule();
      }
      if (threadRepositoryModule == null) {
        this.threadRepositoryModule = new ThreadRepositoryModule();
      }
      // There is no default parent, so build() fails with an IllegalStateException naming the
      // ApplicationComponent type.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmCreateComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so a null module never reaches build() and
     * is never silently swapped for a default.
     */
    public Builder alarmCreateModule(AlarmCreateModule alarmCreateModule) {
      this.alarmCreateModule = Preconditions.checkNotNull(alarmCreateModule);
      return this;
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder alarmRepositoryModule(AlarmRepositoryModule alarmRepositoryModule) {
      this.alarmRepositoryModule = Preconditions.checkNotNull(alarmRepositoryModule);
      return this;
    }

    public Builder epgRepositoryModule(EpgRepositoryModule epgRepositoryModule) {
      this.epgRepositoryModule = Preconditions.checkNotNull(epgRepositoryModule);
      return this;
    }

    public Builder threadRepositoryModule(ThreadRepositoryModule threadRepositoryModule) {
      this.threadRepositoryModule = Preconditions.checkNotNull(threadRepositoryModule);
      return this;
    }

    public Builder favoriteRepositoryModule(FavoriteRepositoryModule favoriteRepositoryModule) {
      this.favoriteRepositoryModule = Preconditions.checkNotNull(favoriteRepositoryModule);
      return this;
    }

    public Builder mediaRepositoryModule(MediaRepositoryModule mediaRepositoryModule) {
      this.mediaRepositoryModule = Preconditions.checkNotNull(mediaRepositoryModule);
      return this;
    }

    /**
     * Required before build(). Without it every parent-backed provider would have nothing to
     * delegate to.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
