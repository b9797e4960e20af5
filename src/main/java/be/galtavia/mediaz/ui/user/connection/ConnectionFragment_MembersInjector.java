/*
 * Fills the three @Inject fields of ConnectionFragment from providers. The constructor or create
 * stores the presenter, SettingsContainer and GemiusUtil providers. injectMembers then pulls one
 * value from each, while the static inject methods each set a single field. Every call asks the
 * provider again, so whether the fragment gets a shared or a new instance depends on that
 * provider.
 */
package be.galtavia.mediaz.ui.user.connection;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionFragment_MembersInjector implements MembersInjector<ConnectionFragment> {
  private final Provider<ConnectionMVP.Presenter> mPresenterProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<GemiusUtil> mGemiusUtilProvider;

  public ConnectionFragment_MembersInjector(
      Provider<ConnectionMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException on get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
  }

  public static MembersInjector<ConnectionFragment> create(
      Provider<ConnectionMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new ConnectionFragment_MembersInjector(
        mPresenterProvider, mSettingsProvider, mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(ConnectionFragment instance) {
    // Fails fast on a null fragment rather than attempting the field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  public static void injectMPresenter(
      ConnectionFragment instance, Provider<ConnectionMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSettings(
      ConnectionFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMGemiusUtil(
      ConnectionFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
