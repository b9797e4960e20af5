/*
 * Builds the object graph for the web radio player screen and uses it to fill a
 * WebRadioPlayerUiController. Builder collects an ApplicationComponent (required) and a
 * WebRadioPlayerModule (optional, defaulted), and the private constructor then runs initialize
 * once. Shared services such as Picasso, Context and the API services are read from the
 * application component on every request. The three repositories, the model and the presenter come
 * from WebRadioPlayerModule factories wrapped so that each is built at most once per component
 * instance. inject hands four of these providers to the controller through a members injector.
 */
package be.galtavia.mediaz.ui.player.webradio;

import android.content.Context;

import be.galtavia.mediaz.http.EpgApiService;
import be.galtavia.mediaz.http.LiveShowApiService;
import be.galtavia.mediaz.http.ThreadApiService;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.live_show.LiveShowRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepository;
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

public final class DaggerWebRadioPlayerComponent implements WebRadioPlayerComponent {
  private Provider<Picasso> picassoProvider;
  private Provider<SettingsContainer> settingsContainerProvider;
  private Provider<WebRadioPlayerMVP.Model> webRadioPlayerModelProvider;
  private Provider<WebRadioPlayerMVP.Presenter> webRadioPlayerPresenterProvider;
  private MembersInjector<WebRadioPlayerUiController> webRadioPlayerUiControllerMembersInjector;
  private Provider<Tracker> trackerProvider;
  private Provider<EpgRepository> epgRepositoryProvider;
  private Provider<ThreadRepository> threadRepositoryProvider;
  private Provider<GemiusUtil> gemiusUtilProvider;
  private Provider<Context> contextProvider;
  private Provider<EpgApiService> epgApiServiceProvider;
  private Provider<ThreadApiService> threadApiServiceProvider;
  private Provider<LiveShowRepository> liveShowRepositoryProvider;
  private Provider<LiveShowApiService> liveShowApiServiceProvider;

  /**
   * Private, so every instance comes from Builder.build, which has already ensured that
   * applicationComponent is non-null.
   */
  private DaggerWebRadioPlayerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: each factory receives provider fields that must
   * already be set, so moving a line above the ones it reads passes null and trips the factory's
   * assertions or fails on first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Unscoped: each get calls applicationComponent.picasso() again and keeps nothing. A null
    // return throws NullPointerException with the message below. The other application-level
    // providers in this method follow the same pattern.
    this.picassoProvider = new Factory<Picasso>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Picasso get() {
        return Preconditions.checkNotNull(
            applicationComponent.picasso(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsContainerProvider = new Factory<SettingsContainer>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public SettingsContainer get() {
        return Preconditions.checkNotNull(
            applicationComponent.settingsContainer(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.epgApiServiceProvider = new Factory<EpgApiService>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public EpgApiService get() {
        return Preconditions.checkNotNull(
            applicationComponent.epgApiService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck.provider caches the first EpgRepository built, so the model and any later
    // request share one instance for this component's lifetime.
    this.epgRepositoryProvider = DoubleCheck.provider(WebRadioPlayerModule_EpgRepositoryFactory.create(builder.webRadioPlayerModule, contextProvider, settingsContainerProvider, epgApiServiceProvider));
    this.threadApiServiceProvider = new Factory<ThreadApiService>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public ThreadApiService get() {
        return Preconditions.checkNotNull(
            applicationComponent.threadApiService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.threadRepositoryProvider = DoubleCheck.provider(WebRadioPlayerModule_ThreadRepositoryFactory.create(builder.webRadioPlayerModule, settingsContainerProvider, threadApiServiceProvider));
    this.liveShowApiServiceProvider = new Factory<LiveShowApiService>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public LiveShowApiService get() {
        return Preconditions.checkNotNull(
            applicationComponent.liveShowApiService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Argument order matches WebRadioPlayerModule.liveShowRepository, which takes the API service
    // first and the settings second.
    this.liveShowRepositoryProvider = DoubleCheck.provider(WebRadioPlayerModule_LiveShowRepositoryFactory.create(builder.webRadioPlayerModule, liveShowApiServiceProvider, settingsContainerProvider));
    // Needs the context provider and all three repository providers already assigned. Because the
    // result is cached, the presenter always receives the same model instance.
    this.webRadioPlayerModelProvider = DoubleCheck.provider(WebRadioPlayerModule_WebRadioPlayerModelFactory.create(builder.webRadioPlayerModule, contextProvider, epgRepositoryProvider, threadRepositoryProvider, liveShowRepositoryProvider));
    // The cached presenter means that inject, called repeatedly on one component, gives every
    // controller the same presenter.
    this.webRadioPlayerPresenterProvider = DoubleCheck.provider(WebRadioPlayerModule_WebRadioPlayerPresenterFactory.create(builder.webRadioPlayerModule, settingsContainerProvider, webRadioPlayerModelProvider));
    this.trackerProvider = new Factory<Tracker>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public Tracker get() {
        return Preconditions.checkNotNull(
            applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gemiusUtilProvider = new Factory<GemiusUtil>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override
      public GemiusUtil get() {
        return Preconditions.checkNotNull(
            applicationComponent.gemiusUtil(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The members injector keeps the providers rather than their values, so Picasso, Tracker and
    // GemiusUtil are fetched from the application component at each injection.
    this.webRadioPlayerUiControllerMembersInjector =
        WebRadioPlayerUiController_MembersInjector.create(
            picassoProvider,
            webRadioPlayerPresenterProvider,
            trackerProvider,
            gemiusUtilProvider);
  }

  @Override
  public void inject(WebRadioPlayerUiController playerFragment) {
    webRadioPlayerUiControllerMembersInjector.injectMembers(playerFragment);
  }

  /**
   * Setters may be called in any order and any number of times; the last non-null value wins.
   */
  public static final class Builder {
    private WebRadioPlayerModule webRadioPlayerModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced with a new WebRadioPlayerModule, but a missing application
     * component throws IllegalStateException, because every service that the repositories need
     * comes from it.
     */
    public WebRadioPlayerComponent build() {
      if (webRadioPlayerModule == null) {
        this.webRadioPlayerModule = new WebRadioPlayerModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebRadioPlayerComponent(this);
    }

    public Builder webRadioPlayerModule(WebRadioPlayerModule webRadioPlayerModule) {
      // Preconditions.checkNotNull throws NullPointerException at once on a null module, so build
      // never sees an explicitly nulled value.
      this.webRadioPlayerModule = Preconditions.checkNotNull(webRadioPlayerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
