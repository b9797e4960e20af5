/*
 * Fills the four @Inject fields of AlarmService from providers given at construction.
 * injectMembers asks each provider for a value and assigns it directly, which requires those
 * fields to be non-private. The static inject methods set one field the same way. A null service
 * is rejected with a NullPointerException, while the constructor's null checks run only when
 * assertions are enabled.
 */
package be.galtavia.mediaz.service.alarm;

import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.AlarmUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmService_MembersInjector
    implements MembersInjector<AlarmService> {
  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<MediaRepository> mMediaRepositoryProvider;

  private final Provider<FavoriteRepository> mFavoriteRepositoryProvider;

  private final Provider<AlarmUtil> mAlarmUtilProvider;

  public AlarmService_MembersInjector(
      Provider<SettingsContainer> mSettingsProvider,
      Provider<MediaRepository> mMediaRepositoryProvider,
      Provider<FavoriteRepository> mFavoriteRepositoryProvider,
      Provider<AlarmUtil> mAlarmUtilProvider) {
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mMediaRepositoryProvider != null;
    this.mMediaRepositoryProvider = mMediaRepositoryProvider;
    assert mFavoriteRepositoryProvider != null;
    this.mFavoriteRepositoryProvider = mFavoriteRepositoryProvider;
    assert mAlarmUtilProvider != null;
    this.mAlarmUtilProvider = mAlarmUtilProvider;
  }

  /**
   * create only wraps the constructor, so the same provider order applies.
   */
  public static MembersInjector<AlarmService> create(
      Provider<SettingsContainer> mSettingsProvider,
      Provider<MediaRepository> mMediaRepositoryProvider,
      Provider<FavoriteRepository> mFavoriteRepositoryProvider,
      Provider<AlarmUtil> mAlarmUtilProvider) {
    return new AlarmService_MembersInjector(
        mSettingsProvider,
        mMediaRepositoryProvider,
        mFavoriteRepositoryProvider,
        mAlarmUtilProvider);
  }

  @Override
  public void injectMembers(AlarmService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called on every injection, so whether instances are shared depends on
    // how that provider is scoped.
    instance.mSettings = mSettingsProvider.get();
    instance.mMediaRepository = mMediaRepositoryProvider.get();
    instance.mFavoriteRepository = mFavoriteRepositoryProvider.get();
    instance.mAlarmUtil = mAlarmUtilProvider.get();
  }

  /**
   * Sets only mSettings; the other three static methods do the same for their own fields.
   */
  public static void injectMSettings(
      AlarmService instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMMediaRepository(
      AlarmService instance, Provider<MediaRepository> mMediaRepositoryProvider) {
    instance.mMediaRepository = mMediaRepositoryProvider.get();
  }

  public static void injectMFavoriteRepository(
      AlarmService instance, Provider<FavoriteRepository> mFavoriteRepositoryProvider) {
    instance.mFavoriteRepository = mFavoriteRepositoryProvider.get();
  }

  public static void injectMAlarmUtil(
      AlarmService instance, Provider<AlarmUtil> mAlarmUtilProvider) {
    instance.mAlarmUtil = mAlarmUtilProvider.get();
  }
}
