/*
 * Fills the fragment's four injected fields from providers. The component calls injectMembers with
 * an existing fragment instance. The static per-field methods each set one field from a given
 * provider.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmSelectRingtoneFragment_MembersInjector
    implements MembersInjector<AlarmSelectRingtoneFragment> {
  private final Provider<WebradioRingtoneAdapter> mWebRadioAdapterProvider;
  private final Provider<MixtapeRingtoneAdapter> mMixtapeRingtoneAdapterProvider;
  private final Provider<PunchtalkRingtoneAdapter> mPunchtalkRingtoneAdapterProvider;
  private final Provider<AlarmSelectRingtoneMVP.Presenter> mPresenterProvider;

  public AlarmSelectRingtoneFragment_MembersInjector(
      Provider<WebradioRingtoneAdapter> mWebRadioAdapterProvider,
      Provider<MixtapeRingtoneAdapter> mMixtapeRingtoneAdapterProvider,
      Provider<PunchtalkRingtoneAdapter> mPunchtalkRingtoneAdapterProvider,
      Provider<AlarmSelectRingtoneMVP.Presenter> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled. If they are disabled, a null
    // provider shows up only as a NullPointerException when get() is called during injection.
    assert mWebRadioAdapterProvider != null;
    this.mWebRadioAdapterProvider = mWebRadioAdapterProvider;
    assert mMixtapeRingtoneAdapterProvider != null;
    this.mMixtapeRingtoneAdapterProvider = mMixtapeRingtoneAdapterProvider;
    assert mPunchtalkRingtoneAdapterProvider != null;
    this.mPunchtalkRingtoneAdapterProvider = mPunchtalkRingtoneAdapterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AlarmSelectRingtoneFragment> create(
      Provider<WebradioRingtoneAdapter> mWebRadioAdapterProvider,
      Provider<MixtapeRingtoneAdapter> mMixtapeRingtoneAdapterProvider,
      Provider<PunchtalkRingtoneAdapter> mPunchtalkRingtoneAdapterProvider,
      Provider<AlarmSelectRingtoneMVP.Presenter> mPresenterProvider) {
    return new AlarmSelectRingtoneFragment_MembersInjector(
        mWebRadioAdapterProvider,
        mMixtapeRingtoneAdapterProvider,
        mPunchtalkRingtoneAdapterProvider,
        mPresenterProvider);
  }

  /**
   * Rejects a null target with an explicit NullPointerException. It then calls get() on each
   * provider every time it runs, so the scope of each binding decides whether repeated injections
   * share instances.
   */
  @Override
  public void injectMembers(AlarmSelectRingtoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWebRadioAdapter = mWebRadioAdapterProvider.get();
    instance.mMixtapeRingtoneAdapter = mMixtapeRingtoneAdapterProvider.get();
    instance.mPunchtalkRingtoneAdapter = mPunchtalkRingtoneAdapterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the web radio adapter. The other three fields keep their current values.
   */
  public static void injectMWebRadioAdapter(
      AlarmSelectRingtoneFragment instance,
      Provider<WebradioRingtoneAdapter> mWebRadioAdapterProvider) {
    instance.mWebRadioAdapter = mWebRadioAdapterProvider.get();
  }

  public static void injectMMixtapeRingtoneAdapter(
      AlarmSelectRingtoneFragment instance,
      Provider<MixtapeRingtoneAdapter> mMixtapeRingtoneAdapterProvider) {
    instance.mMixtapeRingtoneAdapter = mMixtapeRingtoneAdapterProvider.get();
  }

  public static void injectMPunchtalkRingtoneAdapter(
      AlarmSelectRingtoneFragment instance,
      Provider<PunchtalkRingtoneAdapter> mPunchtalkRingtoneAdapterProvider) {
    instance.mPunchtalkRingtoneAdapter = mPunchtalkRingtoneAdapterProvider.get();
  }

  public static void injectMPresenter(
      AlarmSelectRingtoneFragment instance,
      Provider<AlarmSelectRingtoneMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
