/*
 * Dagger component that builds every object AgendaFragment needs. Application-level objects come
 * from ApplicationComponent through small Factory adapters that call it again on each get. The
 * repository, model, presenter and adapter are wrapped in DoubleCheck, so each is made once per
 * component instance and then reused. Builder.build checks the inputs, initialize wires the
 * providers in dependency order, and inject copies them into the fragment's fields.
 */
package be.galtavia.mediaz.ui.agenda;

import android.content.Context;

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

public final class DaggerAgendaComponent implements AgendaComponent {
  private Provider<AgendaMVP.Model> agendaModelProvider;

  private Provider<DateFormat> apiDateFormatProvider;

  private Provider<AgendaRepository> agendaRepositoryProvider;

  private Provider<AgendaMVP.Presenter> agendaPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<AgendaAdapter> agendaAdapterProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<AgendaApiService> agendaApiServiceProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  /**
   * Receives the presenter, adapter, tablet flag, settings, tracker and Gemius providers, and
   * fills the fragment's fields with them on inject.
   */
  private MembersInjector<AgendaFragment> agendaFragmentMembersInjector;

  private DaggerAgendaComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: a provider must be assigned before it is passed to a create call. A field
   * that is still null would be captured and would fail the factory's assert or a later get.
   */
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.applicationComponent once, in its instance
    // initializer. Its get asks the component again on every call and does not cache the answer.
    this.settingsContainerProvider =
        new Factory<SettingsContainer>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public SettingsContainer get() {
            return Preconditions.checkNotNull(
                applicationComponent.settingsContainer(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.agendaApiServiceProvider =
        new Factory<AgendaApiService>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public AgendaApiService get() {
            return Preconditions.checkNotNull(
                applicationComponent.agendaApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitCacheProvider =
        new Factory<Cache>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public Cache get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofitCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.apiDateFormatProvider =
        new Factory<DateFormat>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public DateFormat get() {
            return Preconditions.checkNotNull(
                applicationComponent.apiDateFormat(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.isTabletProvider =
        new Factory<Boolean>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public Boolean get() {
            return Preconditions.checkNotNull(
                applicationComponent.isTablet(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the first result, so every consumer of this provider shares one
    // repository. The five ApplicationComponent-backed providers above must exist before this
    // call.
    this.agendaRepositoryProvider =
        DoubleCheck.provider(
            AgendaRepositoryModule_AgendaRepositoryFactory.create(
                builder.agendaRepositoryModule,
                settingsContainerProvider,
                agendaApiServiceProvider,
                retrofitCacheProvider,
                apiDateFormatProvider,
                isTabletProvider));

    // The same builder.agendaModule instance backs the model, presenter and adapter factories.
    this.agendaModelProvider =
        DoubleCheck.provider(
            AgendaModule_AgendaModelFactory.create(
                builder.agendaModule, agendaRepositoryProvider));

    // agendaModelProvider is already a DoubleCheck, so the single presenter receives the single
    // model.
    this.agendaPresenterProvider =
        DoubleCheck.provider(
            AgendaModule_AgendaPresenterFactory.create(builder.agendaModule, agendaModelProvider));

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.picassoProvider =
        new Factory<Picasso>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                applicationComponent.picasso(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // isTabletProvider is shared by the repository, the adapter and the fragment injector.
    this.agendaAdapterProvider =
        DoubleCheck.provider(
            AgendaModule_AgendaAdapterFactory.create(
                builder.agendaModule, contextProvider, picassoProvider, isTabletProvider));

    this.trackerProvider =
        new Factory<Tracker>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(
                applicationComponent.tracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gemiusUtilProvider =
        new Factory<GemiusUtil>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public GemiusUtil get() {
            return Preconditions.checkNotNull(
                applicationComponent.gemiusUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The providers are passed here, not their values, so nothing is created until inject calls
    // injectMembers.
    this.agendaFragmentMembersInjector =
        AgendaFragment_MembersInjector.create(
            agendaPresenterProvider,
            agendaAdapterProvider,
            isTabletProvider,
            settingsContainerProvider,
            trackerProvider,
            gemiusUtilProvider);
  }

  @Override
  public void inject(AgendaFragment agendaFragment) {
    // Fills the fragment's injected fields. Through the DoubleCheck providers, repeated inject
    // calls on this component hand out the same presenter and adapter.
    agendaFragmentMembersInjector.injectMembers(agendaFragment);
  }

  public static final class Builder {
    private AgendaModule agendaModule;

    private AgendaRepositoryModule agendaRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both modules are created with their no-argument constructors when they were not supplied,
     * but ApplicationComponent has no default. Leaving it out makes build throw
     * IllegalStateException.
     */
    public AgendaComponent build() {
      if (agendaRepositoryModule == null) {
        this.agendaRepositoryModule = new AgendaRepositoryModule();
      }
      if (agendaModule == null) {
        this.agendaModule = new AgendaModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAgendaComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException and returns the builder for
     * chaining.
     */
    public Builder agendaModule(AgendaModule agendaModule) {
      this.agendaModule = Preconditions.checkNotNull(agendaModule);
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
