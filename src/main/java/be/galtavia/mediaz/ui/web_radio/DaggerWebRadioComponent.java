/*
 * Dagger component implementation that wires the web radio screen. The builder collects the three
 * modules and the required ApplicationComponent, and initialize turns them into a graph of
 * providers that WebRadioFragment's members injector pulls from on each inject call. Objects
 * exported by ApplicationComponent are fetched through it on every get. The EPG and thread
 * repositories, the model, the presenter and the adapter are wrapped in DoubleCheck, so each is
 * created once per component instance and then shared.
 */
package be.galtavia.mediaz.ui.web_radio;

import android.content.Context;

import be.galtavia.mediaz.http.EpgApiService;
import be.galtavia.mediaz.http.ThreadApiService;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.epg.EpgRepositoryModule;
import be.galtavia.mediaz.repository.epg.EpgRepositoryModule_EpgRepositoryFactory;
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

@SuppressWarnings("unchecked")
public final class DaggerWebRadioComponent implements WebRadioComponent {
  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<Context> contextProvider;

  private Provider<EpgApiService> epgApiServiceProvider;

  private Provider<EpgRepository> epgRepositoryProvider;

  private Provider<ThreadApiService> threadApiServiceProvider;

  private Provider<ThreadRepository> threadRepositoryProvider;

  private Provider<WebRadioMVP.Model> mixtapesModelProvider;

  private Provider<WebRadioMVP.Presenter> mixtapesPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<WebRadioAdapter> webRadioAdapterProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  private MembersInjector<WebRadioFragment> webRadioFragmentMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already filled in default
   * modules and checked applicationComponent; the assert runs only when the JVM has assertions
   * enabled.
   */
  private DaggerWebRadioComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only providers are created here, and objects are built lazily when the injector calls get.
   * Fields are assigned in dependency order because each factory receives the provider fields as
   * they are at creation time, so a field not yet assigned would be passed as null.
   */
  private void initialize(final Builder builder) {
    // Delegates to the parent component on every get, without caching, and throws
    // NullPointerException with the given message if the parent returns null.
    this.settingsContainerProvider =
        new Factory<SettingsContainer>() {
          // Reads builder.applicationComponent once, when the factory is created.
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

    this.epgApiServiceProvider =
        new Factory<EpgApiService>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EpgApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.epgApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first instance behind thread-safe double-checked locking, giving one
    // EpgRepository per component, built from the context, settings container and EPG API service.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            EpgRepositoryModule_EpgRepositoryFactory.create(
                builder.epgRepositoryModule,
                contextProvider,
                settingsContainerProvider,
                epgApiServiceProvider));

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

    // Same single-instance wrapping for the thread repository, which needs the settings container
    // and thread API service but no context.
    this.threadRepositoryProvider =
        DoubleCheck.provider(
            ThreadRepositoryModule_ThreadRepositoryFactory.create(
                builder.threadRepositoryModule,
                settingsContainerProvider,
                threadApiServiceProvider));

    // Because both repositories are single-instance, the model and every other consumer share the
    // same repository objects.
    this.mixtapesModelProvider =
        DoubleCheck.provider(
            WebRadioModule_MixtapesModelFactory.create(
                builder.webRadioModule, epgRepositoryProvider, threadRepositoryProvider));

    // The presenter receives the shared model, so each is created at most once per component.
    this.mixtapesPresenterProvider =
        DoubleCheck.provider(
            WebRadioModule_MixtapesPresenterFactory.create(
                builder.webRadioModule, settingsContainerProvider, mixtapesModelProvider));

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

    this.webRadioAdapterProvider =
        DoubleCheck.provider(
            WebRadioModule_WebRadioAdapterFactory.create(builder.webRadioModule, picassoProvider));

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

    // Receives the five providers the fragment needs; each injectMembers call pulls a value from
    // each of them.
    this.webRadioFragmentMembersInjector =
        WebRadioFragment_MembersInjector.create(
            mixtapesPresenterProvider,
            webRadioAdapterProvider,
            settingsContainerProvider,
            trackerProvider,
            gemiusUtilProvider);
  }

  @Override
  public void inject(WebRadioFragment webRadioFragment) {
    // Repeated calls resolve fresh values from the unscoped providers but reuse the cached
    // presenter, adapter and repositories.
    webRadioFragmentMembersInjector.injectMembers(webRadioFragment);
  }

  public static final class Builder {
    private WebRadioModule webRadioModule;

    private EpgRepositoryModule epgRepositoryModule;

    private ThreadRepositoryModule threadRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules are created on demand when not supplied. The application component has no default,
     * so building without it fails with IllegalStateException.
     */
    public WebRadioComponent build() {
      if (webRadioModule == null) {
        this.webRadioModule = new WebRadioModule();
      }
      if (epgRepositoryModule == null) {
        this.epgRepositoryModule = new EpgRepositoryModule();
      }
      if (threadRepositoryModule == null) {
        this.threadRepositoryModule = new ThreadRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebRadioComponent(this);
    }

    public Builder webRadioModule(WebRadioModule webRadioModule) {
      // Rejects null at once with NullPointerException rather than letting build replace it with a
      // default module.
      this.webRadioModule = Preconditions.checkNotNull(webRadioModule);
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

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
