/*
 * Builds the object graph for the mixtape chapters fragment. Builder gathers two modules and the
 * required ApplicationComponent, and initialize then chains providers from the application-level
 * objects through MediaRepository and the model up to the presenter. inject hands the adapter,
 * presenter, Picasso and Tracker providers to the fragment's members injector. Bindings wrapped in
 * DoubleCheck are created once per component instance and then reused. The Factory wrappers ask
 * the application component again on every get.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import be.galtavia.mediaz.http.model.MediaApiService;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule_MediaRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DaggerMixtapeChaptersComponent implements MixtapeChaptersComponent {
  /**
   * Fields are assigned only in initialize, in dependency order, and are never reassigned
   * afterwards.
   */
  private Provider<MixtapeChaptersAdapter> getAdapterProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<MediaApiService> mediaApiServiceProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<MediaRepository> mediaRepositoryProvider;

  private Provider<MixtapeChaptersMVP.Model> getModelProvider;

  private Provider<MixtapeChaptersMVP.Presenter> getPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Tracker> trackerProvider;

  private MembersInjector<MixtapeChaptersFragment> mixtapeChaptersFragmentMembersInjector;

  private DaggerMixtapeChaptersComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck.provider caches the first instance, so every fragment injected by this component
    // instance shares one adapter.
    this.getAdapterProvider =
        DoubleCheck.provider(
            MixtapeChaptersModule_GetAdapterFactory.create(builder.mixtapeChaptersModule));
    // This wrapper and the other application-level wrappers below delegate each get to the
    // ApplicationComponent captured from the builder. Preconditions.checkNotNull turns a null
    // result into a NullPointerException carrying the given message, instead of letting null reach
    // a constructor.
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
            return Preconditions.checkNotNull(
                applicationComponent.isTablet(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The repository factory receives the four providers assigned just above. They must be set
    // before this line, or the factory would capture null references and fail when it first
    // resolves its dependencies.
    this.mediaRepositoryProvider =
        DoubleCheck.provider(
            MediaRepositoryModule_MediaRepositoryFactory.create(
                builder.mediaRepositoryModule,
                settingsContainerProvider,
                mediaApiServiceProvider,
                retrofitCacheProvider,
                isTabletProvider));
    // The model depends on the cached repository provider, and the presenter below depends on the
    // cached model, so one component yields one repository, one model and one presenter.
    this.getModelProvider =
        DoubleCheck.provider(
            MixtapeChaptersModule_GetModelFactory.create(
                builder.mixtapeChaptersModule, mediaRepositoryProvider));
    this.getPresenterProvider =
        DoubleCheck.provider(
            MixtapeChaptersModule_GetPresenterFactory.create(
                builder.mixtapeChaptersModule, getModelProvider));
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
    // The members injector only holds the providers, so nothing is created until inject runs and
    // it calls get on each of them.
    this.mixtapeChaptersFragmentMembersInjector =
        MixtapeChaptersFragment_MembersInjector.create(
            getAdapterProvider, getPresenterProvider, picassoProvider, trackerProvider);
  }

  @Override
  public void inject(MixtapeChaptersFragment fragment) {
    // Each call fills the fragment's injected fields from the providers. Cached bindings return
    // the same objects each time, while Picasso and Tracker are fetched from the application
    // component again.
    mixtapeChaptersFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MixtapeChaptersModule mixtapeChaptersModule;

    private MediaRepositoryModule mediaRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MixtapeChaptersComponent build() {
      // Both modules are optional: when they are not set, a default instance is created, so
      // callers usually set only the application component.
      if (mixtapeChaptersModule == null) {
        this.mixtapeChaptersModule = new MixtapeChaptersModule();
      }
      if (mediaRepositoryModule == null) {
        this.mediaRepositoryModule = new MediaRepositoryModule();
      }
      // The application component is the only required input, and build fails fast with
      // IllegalStateException when it is missing.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMixtapeChaptersComponent(this);
    }

    public Builder mixtapeChaptersModule(MixtapeChaptersModule mixtapeChaptersModule) {
      // Passing null to any setter throws right away, instead of leaving a gap that build would
      // quietly fill with a default module.
      this.mixtapeChaptersModule = Preconditions.checkNotNull(mixtapeChaptersModule);
      return this;
    }

    public Builder mediaRepositoryModule(MediaRepositoryModule mediaRepositoryModule) {
      this.mediaRepositoryModule = Preconditions.checkNotNull(mediaRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
