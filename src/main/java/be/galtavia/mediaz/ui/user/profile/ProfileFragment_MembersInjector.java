/*
 * Implements Dagger's MembersInjector for ProfileFragment. It holds one Provider per @Inject
 * field, and injectMembers writes a value from each provider straight into the fragment's
 * package-private fields, which is why it sits in the same package. The static create builds an
 * instance, and each static injectM method sets a single field from the provider it is given.
 */
package be.galtavia.mediaz.ui.user.profile;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileMVP.Presenter> mPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfileMVP.Presenter> mPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // These null checks run only when Java assertions are enabled; with assertions disabled, a
    // null provider fails later, when injectMembers calls get on it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileMVP.Presenter> mPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new ProfileFragment_MembersInjector(
        mPresenterProvider,
        mPicassoProvider,
        mSettingsProvider,
        mTrackerProvider,
        mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Rejects null explicitly, so the failure names the cause rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection; whether repeated calls share an instance depends on how
    // each provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.mPicasso = mPicassoProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  public static void injectMPresenter(
      ProfileFragment instance, Provider<ProfileMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPicasso(
      ProfileFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMSettings(
      ProfileFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(
      ProfileFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      ProfileFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
