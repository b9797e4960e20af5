/*
 * Dagger factory for LastSongsPlayedMVP.Presenter. get() resolves a Model through modelProvider,
 * hands it to module.getPresenter, and uses Preconditions.checkNotNull to turn a null result into
 * a NullPointerException with the given message. proxyGetPresenter invokes the module method with
 * a caller-supplied model, with no provider lookup and no null check.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LastSongsPlayedModule_GetPresenterFactory
    implements Factory<LastSongsPlayedMVP.Presenter> {
  private final LastSongsPlayedModule module;

  private final Provider<LastSongsPlayedMVP.Model> modelProvider;

  public LastSongsPlayedModule_GetPresenterFactory(
      LastSongsPlayedModule module, Provider<LastSongsPlayedMVP.Model> modelProvider) {
    // Checked only when assertions are enabled; otherwise the null surfaces on first use in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LastSongsPlayedMVP.Presenter get() {
    // modelProvider.get() is called on every get(), so the presenter receives whatever model that
    // provider returns at the time.
    return Preconditions.checkNotNull(
        module.getPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastSongsPlayedMVP.Presenter> create(
      LastSongsPlayedModule module, Provider<LastSongsPlayedMVP.Model> modelProvider) {
    return new LastSongsPlayedModule_GetPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link LastSongsPlayedModule#getPresenter(LastSongsPlayedMVP.Model)}. */
  public static LastSongsPlayedMVP.Presenter proxyGetPresenter(
      LastSongsPlayedModule instance, LastSongsPlayedMVP.Model model) {
    return instance.getPresenter(model);
  }
}
