/*
 * Implements Dagger's MembersInjector for LastSongsPlayedFragment. It holds one Provider per
 * @Inject field of the fragment, and injectMembers assigns every field from its provider. The
 * static injectM* methods set a single field from a given provider, independent of the others.
 * Because the fields are assigned directly, they must stay non-private, and this class must stay
 * in the fragment's package.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastSongsPlayedFragment_MembersInjector
    implements MembersInjector<LastSongsPlayedFragment> {
  private final Provider<LastSongsPlayedMVP.Presenter> mPresenterProvider;

  private final Provider<LastSongsPlayedAdapter> mAdapterProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public LastSongsPlayedFragment_MembersInjector(
      Provider<LastSongsPlayedMVP.Presenter> mPresenterProvider,
      Provider<LastSongsPlayedAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // surfaces as a NullPointerException at the first get() in injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance as the
   * MembersInjector interface.
   */
  public static MembersInjector<LastSongsPlayedFragment> create(
      Provider<LastSongsPlayedMVP.Presenter> mPresenterProvider,
      Provider<LastSongsPlayedAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new LastSongsPlayedFragment_MembersInjector(
        mPresenterProvider,
        mAdapterProvider,
        mSettingsProvider,
        mTrackerProvider,
        mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(LastSongsPlayedFragment instance) {
    // A null target fails immediately with an explicit message instead of failing on the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; if a provider's get() throws, the fields after it
    // remain unset.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Each static helper calls get() on the given provider once and assigns only that one field.
   */
  public static void injectMPresenter(
      LastSongsPlayedFragment instance,
      Provider<LastSongsPlayedMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMAdapter(
      LastSongsPlayedFragment instance, Provider<LastSongsPlayedAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMSettings(
      LastSongsPlayedFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(
      LastSongsPlayedFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      LastSongsPlayedFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
