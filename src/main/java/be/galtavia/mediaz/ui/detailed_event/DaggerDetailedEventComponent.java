/*
 * Builds the object graph for the detailed event screen. App-wide objects (settings, API service,
 * HTTP cache, date format, tablet flag, Picasso, the analytics Tracker and the util) come from
 * ApplicationComponent through small factories that call it on every get(). The agenda repository,
 * the event model and the presenter are each wrapped in DoubleCheck, so each is created once per
 * component instance and then reused. The members injector then puts the presenter, Picasso, the
 * tracker and the util into DetailedEventFragment. The Builder supplies the modules and requires
 * the ApplicationComponent.
 */
package be.galtavia.mediaz.ui.detailed_event;

import be.galtavia.mediaz.http.AgendaApiService;
import be.galtavia.mediaz.repository.agenda.AgendaRepository;
import be.galtavia.mediaz.repository.agenda.AgendaRepositoryModule;
import be.galtavia.mediaz.repository.agenda.AgendaRepositoryModule_AgendaRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DaggerDetailedEventComponent implements DetailedEventComponent {
  private Provider<DetailedEventMVP.Model> detailedEventModelProvider;

  private Provider<DetailedEventMVP.Presenter> detailedEventPresenterProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<AgendaApiService> agendaApiServiceProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<DateFormat> apiDateFormatProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<AgendaRepository> agendaRepositoryProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  /**
   * Assembled last because it needs the presenter provider and the app-level providers.
   */
  private MembersInjector<DetailedEventFragment> detailedEventFragmentMembersInjector;

  private DaggerDetailedEventComponent(Builder builder) {
    // This check only runs when assertions are enabled; otherwise a null builder fails inside
    // initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of steps matters. Each provider is assigned before any factory that takes it as an
   * argument, since moving a line up would pass a still-null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each factory captures builder.applicationComponent once, but calls it again on every get().
    // checkNotNull turns a null result into a NullPointerException carrying the message.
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

    this.agendaApiServiceProvider =
        new Factory<AgendaApiService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AgendaApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.agendaApiService(),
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

    this.apiDateFormatProvider =
        new Factory<DateFormat>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DateFormat get() {
            return Preconditions.checkNotNull(
                applicationComponent.apiDateFormat(),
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

    // DoubleCheck caches the first get() result with double-checked locking, so the repository is
    // built once per component from the five providers listed here.
    this.agendaRepositoryProvider =
        DoubleCheck.provider(
            AgendaRepositoryModule_AgendaRepositoryFactory.create(
                builder.agendaRepositoryModule,
                settingsContainerProvider,
                agendaApiServiceProvider,
                retrofitCacheProvider,
                apiDateFormatProvider,
                isTabletProvider));

    // Also cached, so every model request from this component shares the same repository.
    this.detailedEventModelProvider =
        DoubleCheck.provider(
            DetailedEventModule_DetailedEventModelFactory.create(
                builder.detailedEventModule, agendaRepositoryProvider));

    // The same presenter instance is returned for every injection done through this component.
    this.detailedEventPresenterProvider =
        DoubleCheck.provider(
            DetailedEventModule_DetailedEventPresenterFactory.create(
                builder.detailedEventModule, detailedEventModelProvider));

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

    // Picasso, the tracker and the util are not cached here, so each injection gets whatever
    // ApplicationComponent returns at that moment.
    this.detailedEventFragmentMembersInjector =
        DetailedEventFragment_MembersInjector.create(
            detailedEventPresenterProvider, picassoProvider, trackerProvider, gemiusUtilProvider);
  }

  @Override
  public void inject(DetailedEventFragment detailedEventFragment) {
    // Fills the fragment's injected fields; the fragment must call this before it uses them.
    detailedEventFragmentMembersInjector.injectMembers(detailedEventFragment);
  }

  public static final class Builder {
    private AgendaRepositoryModule agendaRepositoryModule;

    private DetailedEventModule detailedEventModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules that were never set are built with their default constructors, but a missing
     * ApplicationComponent stops the build with IllegalStateException.
     */
    public DetailedEventComponent build() {
      if (agendaRepositoryModule == null) {
        this.agendaRepositoryModule = new AgendaRepositoryModule();
      }
      if (detailedEventModule == null) {
        this.detailedEventModule = new DetailedEventModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailedEventComponent(this);
    }

    public Builder detailedEventModule(DetailedEventModule detailedEventModule) {
      // The setters reject null, so the defaults in build apply only to modules that were never
      // set.
      this.detailedEventModule = Preconditions.checkNotNull(detailedEventModule);
      return this;
    }

    public Builder agendaRepositoryModule(AgendaRepositoryModule agendaRepositoryModule) {
      this.agendaRepositoryModule = Preconditions.checkNotNull(agendaRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
