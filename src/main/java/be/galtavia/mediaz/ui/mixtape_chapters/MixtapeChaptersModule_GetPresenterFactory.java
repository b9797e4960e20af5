/*
 * Builds the chapters presenter by passing a model from its provider to the module's getPresenter.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MixtapeChaptersModule_GetPresenterFactory implements Factory<MixtapeChaptersMVP.Presenter> {
  private final MixtapeChaptersModule module;

  private final Provider<MixtapeChaptersMVP.Model> modelProvider;

  public MixtapeChaptersModule_GetPresenterFactory(
      MixtapeChaptersModule module, Provider<MixtapeChaptersMVP.Model> modelProvider) {  
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MixtapeChaptersMVP.Presenter get() {  
    // Each get first asks the model provider, then rejects a null presenter with this message.
    return Preconditions.checkNotNull(
        module.getPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MixtapeChaptersMVP.Presenter> create(
      MixtapeChaptersModule module, Provider<MixtapeChaptersMVP.Model> modelProvider) {  
    return new MixtapeChaptersModule_GetPresenterFactory(module, modelProvider);
  }

  /**
   * Calls getPresenter directly with the given model, without the null check.
   */
  public static MixtapeChaptersMVP.Presenter proxyGetPresenter(
      MixtapeChaptersModule instance, MixtapeChaptersMVP.Model model) {
    return instance.getPresenter(model);
  }
}
