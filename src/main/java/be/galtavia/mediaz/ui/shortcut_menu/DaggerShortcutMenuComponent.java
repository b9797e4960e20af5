/*
 * Builds the object graph that gives a ShortcutMenuFragment its presenter and analytics tracker.
 * The builder collects two modules and the application component. initialize then wires providers
 * in dependency order: repository, then model (fed by the repository provider), then presenter
 * (fed by the model provider), and finally a tracker provider that reads from the application
 * component. The repository, model and presenter providers are wrapped in DoubleCheck, so one
 * component instance hands out a single shared object of each. inject passes the fragment to a
 * members injector that pulls the presenter and tracker from those providers.
 */
package be.galtavia.mediaz.ui.shortcut_menu;

import be.galtavia.mediaz.repository.shortcut_menu.ShortcutMenuRepository;
import be.galtavia.mediaz.repository.shortcut_menu.ShortcutMenuRepositoryModule;
import be.galtavia.mediaz.repository.shortcut_menu.ShortcutMenuRepositoryModule_ShortcutMenuRepositoryFactory;
import be.galtavia.mediaz.root.ApplicationComponent;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShortcutMenuComponent implements ShortcutMenuComponent {
  private Provider<ShortcutMenuRepository> shortcutMenuRepositoryProvider;

  private Provider<ShortcutMenuMVP.Model> shortcutMenuModelProvider;

  private Provider<ShortcutMenuMVP.Presenter> shortcutMenuPresenterProvider;

  private Provider<Tracker> trackerProvider;

  private MembersInjector<ShortcutMenuFragment> shortcutMenuFragmentMembersInjector;

  private DaggerShortcutMenuComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters here: each provider below takes the one assigned above it as input. If these
    // assignments were reordered, a later factory would capture a null field.
    this.shortcutMenuRepositoryProvider =
        DoubleCheck.provider(
            ShortcutMenuRepositoryModule_ShortcutMenuRepositoryFactory.create(
                builder.shortcutMenuRepositoryModule));

    this.shortcutMenuModelProvider =
        DoubleCheck.provider(
            ShortcutMenuModule_ShortcutMenuModelFactory.create(
                builder.shortcutMenuModule, shortcutMenuRepositoryProvider));

    this.shortcutMenuPresenterProvider =
        DoubleCheck.provider(
            ShortcutMenuModule_ShortcutMenuPresenterFactory.create(
                builder.shortcutMenuModule, shortcutMenuModelProvider));

    // This provider is not wrapped in DoubleCheck, so every get asks the application component
    // again. A null tracker from it raises NullPointerException through checkNotNull instead of
    // being injected.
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

    this.shortcutMenuFragmentMembersInjector =
        ShortcutMenuFragment_MembersInjector.create(
            shortcutMenuPresenterProvider, trackerProvider);
  }

  @Override
  public void inject(ShortcutMenuFragment shortcutMenuFragment) {
    shortcutMenuFragmentMembersInjector.injectMembers(shortcutMenuFragment);
  }

  public static final class Builder {
    private ShortcutMenuModule shortcutMenuModule;

    private ShortcutMenuRepositoryModule shortcutMenuRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules get default instances, but the application component has no default. build
     * throws IllegalStateException unless applicationComponent(...) was called first.
     */
    public ShortcutMenuComponent build() {
      if (shortcutMenuRepositoryModule == null) {
        this.shortcutMenuRepositoryModule = new ShortcutMenuRepositoryModule();
      }
      if (shortcutMenuModule == null) {
        this.shortcutMenuModule = new ShortcutMenuModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShortcutMenuComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull, so an explicit null fails here rather
     * than falling back to the default in build.
     */
    public Builder shortcutMenuModule(ShortcutMenuModule shortcutMenuModule) {
      this.shortcutMenuModule = Preconditions.checkNotNull(shortcutMenuModule);
      return this;
    }

    public Builder shortcutMenuRepositoryModule(
        ShortcutMenuRepositoryModule shortcutMenuRepositoryModule) {
      this.shortcutMenuRepositoryModule = Preconditions.checkNotNull(shortcutMenuRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
