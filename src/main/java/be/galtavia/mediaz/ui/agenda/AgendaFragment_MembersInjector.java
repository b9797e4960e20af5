/*
 * Fills AgendaFragment's six @Inject fields from providers. The constructor or create stores one
 * provider per field. injectMembers pulls one value from each and writes it straight into the
 * fragment's package-visible fields, which is why this class sits in the fragment's package. The
 * static inject methods set one field each from a given provider.
 */
package be.galtavia.mediaz.ui.agenda;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgendaFragment_MembersInjector
    implements MembersInjector<AgendaFragment> {
  /**
   * One provider per injected field, read again on every injectMembers call.
   */
  private final Provider<AgendaMVP.Presenter> mPresenterProvider;

  private final Provider<AgendaAdapter> mAdapterProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<Tracker> mTrackerProvider;

  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public AgendaFragment_MembersInjector(
      Provider<AgendaMVP.Presenter> mPresenterProvider,
      Provider<AgendaAdapter> mAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // only fails with a NullPointerException when injectMembers calls it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mIsTabletProvider != null;
    this.mIsTabletProvider = mIsTabletProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static MembersInjector<AgendaFragment> create(
      Provider<AgendaMVP.Presenter> mPresenterProvider,
      Provider<AgendaAdapter> mAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new AgendaFragment_MembersInjector(
        mPresenterProvider,
        mAdapterProvider,
        mIsTabletProvider,
        mSettingsProvider,
        mTrackerProvider,
        mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(AgendaFragment instance) {
    // Rejects a null fragment up front with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, so scoped bindings give the same instance across
    // calls and unscoped ones give a new one.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    // The Boolean is unboxed into a primitive field, so a null from this provider would throw a
    // NullPointerException.
    instance.mIsTablet = mIsTabletProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Sets only mPresenter, calling the provider once and leaving the other fields untouched.
   */
  public static void injectMPresenter(
      AgendaFragment instance, Provider<AgendaMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMAdapter(
      AgendaFragment instance, Provider<AgendaAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMIsTablet(
      AgendaFragment instance, Provider<Boolean> mIsTabletProvider) {
    instance.mIsTablet = mIsTabletProvider.get();
  }

  public static void injectMSettings(
      AgendaFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(
      AgendaFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      AgendaFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
