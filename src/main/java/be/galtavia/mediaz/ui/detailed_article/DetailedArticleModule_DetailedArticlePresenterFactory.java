/*
 * Factory for DetailedArticleMVP.Presenter. On every get() it takes the current settings container
 * and model from their providers and passes them to
 * DetailedArticleModule.detailedArticlePresenter. It holds no presenter itself, so each call
 * builds a new one.
 */
package be.galtavia.mediaz.ui.detailed_article;

import be.galtavia.mediaz.root.SettingsContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailedArticleModule_DetailedArticlePresenterFactory implements Factory<DetailedArticleMVP.Presenter> {
  private final DetailedArticleModule module;

  private final Provider<SettingsContainer> settingsProvider;

  private final Provider<DetailedArticleMVP.Model> modelProvider;

  public DetailedArticleModule_DetailedArticlePresenterFactory(
      DetailedArticleModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<DetailedArticleMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public DetailedArticleMVP.Presenter get() {
    // The settings provider is queried before the model provider. A null result from the module
    // method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.detailedArticlePresenter(settingsProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailedArticleMVP.Presenter> create(
      DetailedArticleModule module,
      Provider<SettingsContainer> settingsProvider,
      Provider<DetailedArticleMVP.Model> modelProvider) {
    return new DetailedArticleModule_DetailedArticlePresenterFactory(
        module, settingsProvider, modelProvider);
  }
}
