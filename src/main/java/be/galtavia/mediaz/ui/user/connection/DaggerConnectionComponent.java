/*
 * Builds the object graph for ConnectionFragment. The Builder collects a required
 * ApplicationComponent and two modules, filling in the modules when they are absent. initialize
 * wires providers in dependency order, from the ApplicationComponent accessors through
 * GigyaManager to the repository, the model and then the presenter. The repository, model and
 * presenter are wrapped in DoubleCheck, so each is created once per component instance, on first
 * request. Context, GigyaManager, settings and GemiusUtil are asked of the ApplicationComponent on
 * every call. inject hands the fragment to a members injector that fills its presenter, settings
 * and GemiusUtil fields from these providers.
 */
package be.galtavia.mediaz.ui.user.connection;

import android.content.Context;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule_EpgRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.sollevia.gigya.GigyaManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one set of providers per instance, so scoped objects are shared only among fragments
 * injected through the same instance.
 */
public final class DaggerConnectionComponent implements ConnectionComponent {
  private Provider<Context> contextProvider;

  private Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>>
      gigyaManagerProvider;

  private Provider<GigyaRepository> epgRepositoryProvider;

  private Provider<ConnectionMVP.Model> connectionModelProvider;

  private Provider<ConnectionMVP.Presenter> connectionPresenterProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<GemiusUtil> gemiusUtilProvider;

  private MembersInjector<ConnectionFragment> connectionFragmentMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already defaulted the modules and
   * checked applicationComponent.
   */
  private DaggerConnectionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the provider fields as they stand
   * at that moment, so every dependency must be assigned before the provider that uses it; moving
   * the presenter above the model, for instance, would hand it a null model provider.
   */
  private void initialize(final Builder builder) {

    // Reads the context from the ApplicationComponent on each get, without caching; a null return
    // becomes a NullPointerException with the given message.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gigyaManagerProvider =
        new Factory<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> get() {
            return Preconditions.checkNotNull(
                applicationComponent.gigyaManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes this a lazy singleton per component: the first get builds the repository
    // from GigyaManager and later gets return that same instance.
    this.epgRepositoryProvider =
        DoubleCheck.provider(
            GigyaRepositoryModule_EpgRepositoryFactory.create(
                builder.gigyaRepositoryModule, gigyaManagerProvider));

    this.connectionModelProvider =
        DoubleCheck.provider(
            ConnectionModule_ConnectionModelFactory.create(
                builder.connectionModule, epgRepositoryProvider));

    // The presenter receives the context provider and the cached model provider, so within this
    // component it shares the single model instance.
    this.connectionPresenterProvider =
        DoubleCheck.provider(
            ConnectionModule_ConnectionPresenterFactory.create(
                builder.connectionModule, contextProvider, connectionModelProvider));

    this.settingsContainerProvider =
        new Factory<SettingsContainer>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SettingsContainer get() {
            return Preconditions.checkNotNull(
                applicationComponent.settingsContainer(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gemiusUtilProvider =
        new Factory<GemiusUtil>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GemiusUtil get() {
            return Preconditions.checkNotNull(
                applicationComponent.gemiusUtil(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Settings and GemiusUtil are unscoped here, so each injection fetches them again from the
    // ApplicationComponent.
    this.connectionFragmentMembersInjector =
        ConnectionFragment_MembersInjector.create(
            connectionPresenterProvider, settingsContainerProvider, gemiusUtilProvider);
  }

  @Override
  public void inject(ConnectionFragment connectionFragment) {
    connectionFragmentMembersInjector.injectMembers(connectionFragment);
  }

  public static final class Builder {
    private ConnectionModule connectionModule;

    private GigyaRepositoryModule gigyaRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules get fresh default instances, while a missing ApplicationComponent throws
     * IllegalStateException because context, GigyaManager, settings and GemiusUtil have no other
     * source.
     */
    public ConnectionComponent build() {
      if (connectionModule == null) {
        this.connectionModule = new ConnectionModule();
      }
      if (gigyaRepositoryModule == null) {
        this.gigyaRepositoryModule = new GigyaRepositoryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConnectionComponent(this);
    }

    /**
     * Setters reject null with a NullPointerException and return the builder for chaining; a later
     * call replaces an earlier value.
     */
    public Builder connectionModule(ConnectionModule connectionModule) {
      this.connectionModule = Preconditions.checkNotNull(connectionModule);
      return this;
    }

    public Builder gigyaRepositoryModule(GigyaRepositoryModule gigyaRepositoryModule) {
      this.gigyaRepositoryModule = Preconditions.checkNotNull(gigyaRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
