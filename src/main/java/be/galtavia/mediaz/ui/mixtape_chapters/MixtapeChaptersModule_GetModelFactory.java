/*
 * Builds the chapters model by passing a repository from its provider to the module's getModel.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import be.galtavia.mediaz.repository.media.MediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MixtapeChaptersModule_GetModelFactory implements Factory<MixtapeChaptersMVP.Model> {
  private final MixtapeChaptersModule module;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public MixtapeChaptersModule_GetModelFactory(
      MixtapeChaptersModule module, Provider<MediaRepository> mediaRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert mediaRepositoryProvider != null;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public MixtapeChaptersMVP.Model get() {  
    // The repository is fetched from its provider on every call, and a null model from getModel
    // throws with this message.
    return Preconditions.checkNotNull(
        module.getModel(mediaRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MixtapeChaptersMVP.Model> create(
      MixtapeChaptersModule module, Provider<MediaRepository> mediaRepositoryProvider) {  
    return new MixtapeChaptersModule_GetModelFactory(module, mediaRepositoryProvider);
  }

  /**
   * Calls getModel directly with the given repository and returns its result without the null
   * check.
   */
  public static MixtapeChaptersMVP.Model proxyGetModel(
      MixtapeChaptersModule instance, MediaRepository mediaRepository) {
    return instance.getModel(mediaRepository);
  }
}
