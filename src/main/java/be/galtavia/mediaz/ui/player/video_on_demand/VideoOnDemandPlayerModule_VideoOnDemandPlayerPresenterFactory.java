/*
 * Supplies the video-on-demand presenter through Dagger. Each get() takes a model from the model
 * provider and passes it to the module's videoOnDemandPlayerPresenter method. A null result is
 * rejected with a NullPointerException that carries the shown message. create() builds the factory
 * from a module and a model provider.
 */
package be.galtavia.mediaz.ui.player.video_on_demand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoOnDemandPlayerModule_VideoOnDemandPlayerPresenterFactory implements Factory<VideoOnDemandPlayerMVP.Presenter> {
  private final VideoOnDemandPlayerModule module;

  private final Provider<VideoOnDemandPlayerMVP.Model> modelProvider;

  public VideoOnDemandPlayerModule_VideoOnDemandPlayerPresenterFactory(
      VideoOnDemandPlayerModule module,
      Provider<VideoOnDemandPlayerMVP.Model> modelProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, a null module or
    // provider shows up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoOnDemandPlayerMVP.Presenter get() {
    return Preconditions.checkNotNull(
        module.videoOnDemandPlayerPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoOnDemandPlayerMVP.Presenter> create(
      VideoOnDemandPlayerModule module,
      Provider<VideoOnDemandPlayerMVP.Model> modelProvider) {
    return new VideoOnDemandPlayerModule_VideoOnDemandPlayerPresenterFactory(module, modelProvider);
  }
}
