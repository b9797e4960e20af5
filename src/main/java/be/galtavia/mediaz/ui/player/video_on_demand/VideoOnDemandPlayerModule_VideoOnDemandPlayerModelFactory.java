/*
 * Factory that yields the video-on-demand Model by passing the ArticlesRepository from its
 * provider to VideoOnDemandPlayerModule.videoOnDemandPlayerModel. Each get() makes a new model, so
 * DaggerVideoOnDemandPlayerComponent wraps this factory in DoubleCheck to keep a single one.
 */
package be.galtavia.mediaz.ui.player.video_on_demand;

import be.galtavia.mediaz.repository.articles.ArticlesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoOnDemandPlayerModule_VideoOnDemandPlayerModelFactory implements Factory<VideoOnDemandPlayerMVP.Model> {
  private final VideoOnDemandPlayerModule module;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  public VideoOnDemandPlayerModule_VideoOnDemandPlayerModelFactory(
      VideoOnDemandPlayerModule module,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert articlesRepositoryProvider != null;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public VideoOnDemandPlayerMVP.Model get() {
    // Pulling from articlesRepositoryProvider may build the repository first if that provider has
    // not produced one yet. A null model from the module throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.videoOnDemandPlayerModel(articlesRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoOnDemandPlayerMVP.Model> create(
      VideoOnDemandPlayerModule module,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new VideoOnDemandPlayerModule_VideoOnDemandPlayerModelFactory(module, articlesRepositoryProvider);
  }
}
