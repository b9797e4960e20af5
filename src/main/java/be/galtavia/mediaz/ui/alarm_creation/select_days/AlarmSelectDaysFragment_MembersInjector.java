/*
 * Fills the fragment's two injected fields, the adapter and then the presenter, from the providers
 * it was built with. injectMembers sets both and rejects a null fragment with
 * NullPointerException. The two static helpers each set one field from a provider passed in. Each
 * field takes whatever its provider returns, so any caching is left to those providers.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_days;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmSelectDaysFragment_MembersInjector implements MembersInjector<AlarmSelectDaysFragment> {
  private final Provider<AlarmSelectDaysAdapter> mAdapterProvider;

  private final Provider<AlarmSelectDaysMVP.Presenter> mPresenterProvider;

  public AlarmSelectDaysFragment_MembersInjector(
      Provider<AlarmSelectDaysAdapter> mAdapterProvider,
      Provider<AlarmSelectDaysMVP.Presenter> mPresenterProvider) {
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AlarmSelectDaysFragment> create(
      Provider<AlarmSelectDaysAdapter> mAdapterProvider,
      Provider<AlarmSelectDaysMVP.Presenter> mPresenterProvider) {
    return new AlarmSelectDaysFragment_MembersInjector(mAdapterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmSelectDaysFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAdapter = mAdapterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance; a null fragment throws on the field
   * write.
   */
  public static void injectMAdapter(
      AlarmSelectDaysFragment instance, Provider<AlarmSelectDaysAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMPresenter(
      AlarmSelectDaysFragment instance,
      Provider<AlarmSelectDaysMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
