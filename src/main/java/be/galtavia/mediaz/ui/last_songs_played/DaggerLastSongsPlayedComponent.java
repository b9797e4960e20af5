/*
 * Wires the last-songs-played fragment: initialize builds providers in dependency order, from
 * application-level objects through the thread repository, model, presenter and adapter, and
 * inject hands the presenter, adapter, settings container, tracker and Gemius utility to the
 * fragment's members injector. The repository, model, presenter and adapter providers are wrapped
 * in DoubleCheck, so each is created once per component and shared, while the application-level
 * providers call back into ApplicationComponent on every get. A component is obtained only through
 * builder() and Builder.build.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import be.galtavia.mediaz.http.ThreadApiService;
import be.galtavia.mediaz.repository.thread.ThreadRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepositoryModule;
import be.galtavia.mediaz.repository.thread.ThreadRepositoryModule_ThreadRepositoryFactory;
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

public final class DaggerLastSongsPlayedComponent implements LastSongsPlayedComponent {
  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<ThreadApiService> threadApiServiceProvider;

  private Provider<ThreadRepository> threadRepositoryProvider;

  private Provider<LastSongsPlayedMVP.Model> getModelProvider;

  private Provider<LastSongsPlayedMVP.Presenter> getPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<LastSongsPlayedAdapter> getAdapterProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  private MembersInjector<LastSongsPlayedFragment> lastSongsPlayedFragmentMembersInjector;

  /**
   * The builder is read only during initialize; the anonymous factories copy its
   * applicationComponent then, so later changes to the builder do not reach this component.
   */
  private DaggerLastSongsPlayedComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created after the providers it is passed, because create
   * captures the current field value; moving threadRepositoryProvider above the settings or API
   * service providers would hand it null.
   */
  private void initialize(final Builder builder) {
    // Each get asks the application component again and rejects a null with a
    // NullPointerException, so these objects keep whatever lifetime the application component
    // gives them.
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
    this.threadApiServiceProvider =
        new Factory<ThreadApiService>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ThreadApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.threadApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck keeps the first repository it creates, so the model and anything else pulling
    // from this provider share it for the life of this component.
    this.threadRepositoryProvider =
        DoubleCheck.provider(
            ThreadRepositoryModule_ThreadRepositoryFactory.create(
                builder.threadRepositoryModule,
                settingsContainerProvider,
                threadApiServiceProvider));
    this.getModelProvider =
        DoubleCheck.provider(
            LastSongsPlayedModule_GetModelFactory.create(
                builder.lastSongsPlayedModule, threadRepositoryProvider));
    this.getPresenterProvider =
        DoubleCheck.provider(
            LastSongsPlayedModule_GetPresenterFactory.create(
                builder.lastSongsPlayedModule, getModelProvider));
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
    this.getAdapterProvider =
        DoubleCheck.provider(
            LastSongsPlayedModule_GetAdapterFactory.create(
                builder.lastSongsPlayedModule, picassoProvider));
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
    // The settings container reaches the fragment directly as well as through the thread
    // repository.
    this.lastSongsPlayedFragmentMembersInjector =
        LastSongsPlayedFragment_MembersInjector.create(
            getPresenterProvider,
            getAdapterProvider,
            settingsContainerProvider,
            trackerProvider,
            gemiusUtilProvider);
  }

  /**
   * Fills the given fragment's injected members from the providers set up in initialize; call it
   * once the fragment exists.
   */
  @Override
  public void inject(LastSongsPlayedFragment fragment) {
    lastSongsPlayedFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LastSongsPlayedModule lastSongsPlayedModule;

    private ThreadRepositoryModule threadRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both modules are optional and get a default instance when unset, while the application
     * component is mandatory: build throws IllegalStateException naming ApplicationComponent if it
     * was never supplied.
     */
    public LastSongsPlayedComponent build() {
      if (threadRepositoryModule == null) {
        this.threadRepositoryModule = new ThreadRepositoryModule();
      }
      if (lastSongsPlayedModule == null) {
        this.lastSongsPlayedModule = new LastSongsPlayedModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLastSongsPlayedComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns the builder for chaining.
     */
    public Builder lastSongsPlayedModule(LastSongsPlayedModule lastSongsPlayedModule) {
      this.lastSongsPlayedModule = Preconditions.checkNotNull(lastSongsPlayedModule);
      return this;
    }

    public Builder threadRepositoryModule(ThreadRepositoryModule threadRepositoryModule) {
      this.threadRepositoryModule = Preconditions.checkNotNull(threadRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
