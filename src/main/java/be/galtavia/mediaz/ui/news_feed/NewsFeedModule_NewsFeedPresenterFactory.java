/*
 * Supplies NewsFeedMVP.Presenter objects by passing a SettingsContainer and a Model, each pulled
 * from its provider, to NewsFeedModule.newsFeedPresenter. Nothing is cached here, and a null from
 * the module raises a NullPointerException with the message shown.
 */
package be.galtavia.mediaz.ui.news_feed;

import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedModule_NewsFeedPresenterFactory
    implements Factory<NewsFeedMVP.Presenter> {
  private final NewsFeedModule module;
  private final Provider<SettingsContainer> settingsProvider;
  private final Provider<NewsFeedMVP.Model> modelProvider;

  public NewsFeedModule_NewsFeedPresenterFactory(
      NewsFeedModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<NewsFeedMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsFeedMVP.Presenter get() {
    // The settings provider is called before the model provider. Each presenter gets a fresh model
    // only if modelProvider does no caching of its own.
    return Preconditions.checkNotNull(
        module.newsFeedPresenter(settingsProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsFeedMVP.Presenter> create(
      NewsFeedModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<NewsFeedMVP.Model> modelProvider) {
    return new NewsFeedModule_NewsFeedPresenterFactory(module, settingsProvider, modelProvider);
  }
}
