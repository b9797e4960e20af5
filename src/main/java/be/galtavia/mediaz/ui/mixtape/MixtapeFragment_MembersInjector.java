/*
 * Fills the five @Inject fields of MixtapeFragment, taking one value from each of five providers.
 * A caller builds it with create and then calls injectMembers with the fragment. Each provider's
 * get runs at injection time, so whether values are shared depends on the providers. The static
 * inject methods each set a single field from one provider.
 */
package be.galtavia.mediaz.ui.mixtape;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MixtapeFragment_MembersInjector implements MembersInjector<MixtapeFragment> {
  private final Provider<MixtapeMVP.Presenter> mPresenterProvider;

  private final Provider<MixtapeAdapter> mAdapterProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public MixtapeFragment_MembersInjector(
      Provider<MixtapeMVP.Presenter> mPresenterProvider,
      Provider<MixtapeAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // These asserts only check anything when the runtime has assertions enabled; otherwise a null
    // provider is stored as is.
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

  public static MembersInjector<MixtapeFragment> create(
      Provider<MixtapeMVP.Presenter> mPresenterProvider,
      Provider<MixtapeAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new MixtapeFragment_MembersInjector(mPresenterProvider, mAdapterProvider, mSettingsProvider, mTrackerProvider, mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(MixtapeFragment instance) {
    // A null instance is rejected before any field is touched, so no field is half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, which works because MixtapeFragment declares them without
    // private in the same package; the order follows their declarations.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Sets mPresenter alone and, unlike injectMembers, does not check instance for null first.
   */
  public static void injectMPresenter(MixtapeFragment instance, Provider<MixtapeMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMAdapter(MixtapeFragment instance, Provider<MixtapeAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMSettings(MixtapeFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(MixtapeFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(MixtapeFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
