/*
 * Builds a home model on demand by pulling both repositories from their providers and passing them
 * to the module's homeModel method; the factory keeps no instance, so each get returns whatever
 * that method makes.
 */
package be.galtavia.mediaz.ui.home;

import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.repository.home.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_HomeModelFactory implements Factory<HomeMVP.Model> {
  private final HomeModule module;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<AlarmRepository> alarmRepositoryProvider;

  public HomeModule_HomeModelFactory(HomeModule module,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<AlarmRepository> alarmRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off a null argument is
    // stored and surfaces later in get.
    assert module != null;
    this.module = module;
    assert homeRepositoryProvider != null;
    this.homeRepositoryProvider = homeRepositoryProvider;
    assert alarmRepositoryProvider != null;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
  }

  @Override
  public HomeMVP.Model get() {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.homeModel(homeRepositoryProvider.get(), alarmRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeMVP.Model> create(HomeModule module,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<AlarmRepository> alarmRepositoryProvider) {
    return new HomeModule_HomeModelFactory(module, homeRepositoryProvider, alarmRepositoryProvider);
  }
}
