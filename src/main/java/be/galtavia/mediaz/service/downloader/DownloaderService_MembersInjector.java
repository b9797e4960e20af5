/*
 * Copies values from two providers into a DownloaderService's mSettings and mMediaRepository
 * fields. injectMembers fills both fields and rejects a null service, while the two static methods
 * each fill one field and have no such check.
 */
package be.galtavia.mediaz.service.downloader;

import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.root.SettingsContainer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloaderService_MembersInjector
    implements MembersInjector<DownloaderService> {
  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<MediaRepository> mMediaRepositoryProvider;

  /**
   * Asserts run only when Java assertions are enabled; otherwise null providers pass here and fail
   * only when injection calls them.
   */
  public DownloaderService_MembersInjector(
      Provider<SettingsContainer> mSettingsProvider,
      Provider<MediaRepository> mMediaRepositoryProvider) {
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mMediaRepositoryProvider != null;
    this.mMediaRepositoryProvider = mMediaRepositoryProvider;
  }

  public static MembersInjector<DownloaderService> create(
      Provider<SettingsContainer> mSettingsProvider,
      Provider<MediaRepository> mMediaRepositoryProvider) {
    return new DownloaderService_MembersInjector(mSettingsProvider, mMediaRepositoryProvider);
  }

  @Override
  @SuppressWarnings("all")
  public void injectMembers(DownloaderService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSettings = mSettingsProvider.get();
    instance.mMediaRepository = mMediaRepositoryProvider.get();
  }

  public static void injectMSettings(
      DownloaderService instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMMediaRepository(
      DownloaderService instance, Provider<MediaRepository> mMediaRepositoryProvider) {
    instance.mMediaRepository = mMediaRepositoryProvider.get();
  }
}
