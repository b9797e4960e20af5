/*
 * Dagger factory that builds the model by calling AlarmCreateModule.getModel with a fresh get()
 * from each of its five providers. The providers are read on every get() call, not in the
 * constructor. A null result from the module is turned into an error by
 * Preconditions.checkNotNull. create is the static way to build the factory, and proxyGetModel
 * calls the module method directly with values already in hand.
 */
package be.galtavia.mediaz.ui.alarm_creation;

import android.content.Context;

import be.galtavia.mediaz.repository.alarm.AlarmRepository;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.util.AlarmUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmCreateModule_GetModelFactory implements Factory<AlarmCreateMVP.Model> {
  private final AlarmCreateModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AlarmRepository> alarmRepositoryProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<AlarmUtil> alarmUtilProvider;

  public AlarmCreateModule_GetModelFactory(
      AlarmCreateModule module,
      Provider<Context> contextProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AlarmUtil> alarmUtilProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument shows
    // up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert alarmRepositoryProvider != null;
    this.alarmRepositoryProvider = alarmRepositoryProvider;
    assert epgRepositoryProvider != null;
    this.epgRepositoryProvider = epgRepositoryProvider;
    assert favoriteRepositoryProvider != null;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    assert alarmUtilProvider != null;
    this.alarmUtilProvider = alarmUtilProvider;
  }

  @Override
  public AlarmCreateMVP.Model get() {
    // Each call asks all providers again in parameter order, so the dependencies passed in are
    // whatever the providers return at that moment.
    return Preconditions.checkNotNull(
        module.getModel(
            contextProvider.get(),
            alarmRepositoryProvider.get(),
            epgRepositoryProvider.get(),
            favoriteRepositoryProvider.get(),
            alarmUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; it exists so callers can build the factory through a static method.
   */
  public static Factory<AlarmCreateMVP.Model> create(
      AlarmCreateModule module,
      Provider<Context> contextProvider,
      Provider<AlarmRepository> alarmRepositoryProvider,
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AlarmUtil> alarmUtilProvider) {
    return new AlarmCreateModule_GetModelFactory(
        module,
        contextProvider,
        alarmRepositoryProvider,
        epgRepositoryProvider,
        favoriteRepositoryProvider,
        alarmUtilProvider);
  }

  /** Proxies {@link AlarmCreateModule#getModel(Context, AlarmRepository, EpgRepository, FavoriteRepository, AlarmUtil)}. */
  public static AlarmCreateMVP.Model proxyGetModel(
      AlarmCreateModule instance,
      Context context,
      AlarmRepository alarmRepository,
      EpgRepository epgRepository,
      FavoriteRepository favoriteRepository,
      AlarmUtil alarmUtil) {
    // Skips the providers and the null check, passing the given values straight to the module.
    return instance.getModel(context, alarmRepository, epgRepository, favoriteRepository, alarmUtil);
  }
}
