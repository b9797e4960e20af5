/*
 * Fills the five injected fields of WebRadioFragment from their providers. An instance is built
 * once with one provider per field, through the constructor or create, and injectMembers then
 * copies one get() result into each field. The static inject methods do the same for a single
 * field. Whether fragments share instances depends on how each provider is scoped, not on this
 * class.
 */
package be.galtavia.mediaz.ui.web_radio;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebRadioFragment_MembersInjector implements MembersInjector<WebRadioFragment> {
  private final Provider<WebRadioMVP.Presenter> mPresenterProvider;
  private final Provider<WebRadioAdapter> mAdapterProvider;
  private final Provider<SettingsContainer> mSettingsProvider;
  private final Provider<Tracker> mTrackerProvider;
  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public WebRadioFragment_MembersInjector(
      Provider<WebRadioMVP.Presenter> mPresenterProvider,
      Provider<WebRadioAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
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

  public static MembersInjector<WebRadioFragment> create(
      Provider<WebRadioMVP.Presenter> mPresenterProvider,
      Provider<WebRadioAdapter> mAdapterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<Tracker> mTrackerProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new WebRadioFragment_MembersInjector(
        mPresenterProvider, mAdapterProvider, mSettingsProvider, mTrackerProvider, mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(WebRadioFragment instance) {
    // A null target fails at once with a NullPointerException, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, so injecting twice replaces every field with whatever
    // the providers return then.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  public static void injectMPresenter(
      WebRadioFragment instance, Provider<WebRadioMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMAdapter(
      WebRadioFragment instance, Provider<WebRadioAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMSettings(
      WebRadioFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMTracker(
      WebRadioFragment instance, Provider<Tracker> mTrackerProvider) {
    instance.mTracker = mTrackerProvider.get();
  }

  public static void injectMGemiusUtil(
      WebRadioFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
