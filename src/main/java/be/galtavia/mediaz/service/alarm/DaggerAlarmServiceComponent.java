/*
 * Builds the object graph that fills an AlarmService's injected fields. A Builder collects three
 * repository modules and an ApplicationComponent; build creates any missing module and requires
 * the ApplicationComponent. The constructor wires the providers once. Thin providers forward to
 * the ApplicationComponent, and cached providers for the media repository, favorites repository
 * and AlarmUtil draw on those forwarding ones. inject passes the providers' values to the
 * service's fields through a members injector.
 */
package be.galtavia.mediaz.service.alarm;

import android.content.Context;

import be.galtavia.mediaz.http.model.MediaApiService;
import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule;
import be.galtavia.mediaz.repository.alarm.AlarmRepositoryModule_GetAlarmUtilFactory;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule;
import be.galtavia.mediaz.repository.favorite.FavoriteRepositoryModule_FavoritesRepositoryFactory;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule_MediaRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.AlarmUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Each instance owns its cached providers, so two components built separately hand out separate
 * repository and AlarmUtil objects.
 */
public final class DaggerAlarmServiceComponent implements AlarmServiceComponent {
  private Provider<Context> contextProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<MediaApiService> mediaApiServiceProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<MediaRepository> mediaRepositoryProvider;

  private Provider<FavoriteRepository> favoritesRepositoryProvider;

  private Provider<AlarmUtil> getAlarmUtilProvider;

  /**
   * Sets the service's settings, media repository, favorites repository and AlarmUtil fields from
   * the four providers.
   */
  private MembersInjector<AlarmService> alarmServiceMembersInjector;

  private DaggerAlarmServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory call reads the provider fields at that moment, so the forwarding
   * providers must be assigned before the cached ones that take them as inputs, which is why
   * contextProvider is set before the favorites and AlarmUtil providers.
   */
  private void initialize(final Builder builder) {

    // The application component is copied into the anonymous provider's own field when it is
    // created, so later changes to the builder do not reach it; every get calls
    // settingsContainer() again and throws a NullPointerException with the given message if it
    // returns null.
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

    // DoubleCheck wraps the factory so the repository is created on the first get and the same
    // instance is returned on every later get from this component.
    this.mediaRepositoryProvider =
        DoubleCheck.provider(
            MediaRepositoryModule_MediaRepositoryFactory.create(
                builder.mediaRepositoryModule,
                settingsContainerProvider,
                mediaApiServiceProvider,
                retrofitCacheProvider,
                isTabletProvider));

    // Same forwarding pattern as above; it feeds both the favorites repository and the AlarmUtil.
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

    this.favoritesRepositoryProvider =
        DoubleCheck.provider(
            FavoriteRepositoryModule_FavoritesRepositoryFactory.create(
                builder.favoriteRepositoryModule, contextProvider));

    this.getAlarmUtilProvider =
        DoubleCheck.provider(
            AlarmRepositoryModule_GetAlarmUtilFactory.create(
                builder.alarmRepositoryModule, contextProvider));

    this.alarmServiceMembersInjector =
        AlarmService_MembersInjector.create(
            settingsContainerProvider,
            mediaRepositoryProvider,
            favoritesRepositoryProvider,
            getAlarmUtilProvider);
  }

  /**
   * Each call writes values into the given service; the cached providers return shared objects,
   * while the forwarding ones ask the application component again.
   */
  @Override
  public void inject(AlarmService alarmService) {
    alarmServiceMembersInjector.injectMembers(alarmService);
  }

  public static final class Builder {
    private MediaRepositoryModule mediaRepositoryModule;

    private AlarmRepositoryModule alarmRepositoryModule;

    private FavoriteRepositoryModule favoriteRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules are replaced by default instances kept in the builder, so calling build
     * twice reuses them; only the application component has no default, and its absence throws
     * IllegalStateException.
     */
    public AlarmServiceComponent build() {
      if (mediaRepositoryModule == null) {
        this.mediaRepositoryModule = new MediaRepositoryModule();
      }
      if (favoriteRepositoryModule == null) {
        this.favoriteRepositoryModule = new FavoriteRepositoryModule();
      }
      if (alarmRepositoryModule == null) {
        this.alarmRepositoryModule = new AlarmRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmServiceComponent(this);
    }

    /**
     * Passing null throws a NullPointerException at once rather than at build time; returns this
     * so calls can be chained.
     */
    public Builder mediaRepositoryModule(MediaRepositoryModule mediaRepositoryModule) {
      this.mediaRepositoryModule = Preconditions.checkNotNull(mediaRepositoryModule);
      return this;
    }

    public Builder alarmRepositoryModule(AlarmRepositoryModule alarmRepositoryModule) {
      this.alarmRepositoryModule = Preconditions.checkNotNull(alarmRepositoryModule);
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
