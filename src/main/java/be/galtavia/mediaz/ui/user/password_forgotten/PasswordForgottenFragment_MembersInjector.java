/*
 * Copies the presenter, settings and GemiusUtil from three providers into a
 * PasswordForgottenFragment's package-visible fields, either all at once through injectMembers or
 * one at a time through the static helpers.
 */
package be.galtavia.mediaz.ui.user.password_forgotten;

import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.util.GemiusUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordForgottenFragment_MembersInjector
    implements MembersInjector<PasswordForgottenFragment> {
  private final Provider<PasswordForgottenMVP.Presenter> mPresenterProvider;

  private final Provider<SettingsContainer> mSettingsProvider;

  private final Provider<GemiusUtil> mGemiusUtilProvider;

  /**
   * The asserts check for null providers only when Java assertions are enabled; otherwise a null
   * provider fails later, at injection.
   */
  public PasswordForgottenFragment_MembersInjector(
      Provider<PasswordForgottenMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mGemiusUtilProvider != null;
    this.mGemiusUtilProvider = mGemiusUtilProvider;
  }

  public static MembersInjector<PasswordForgottenFragment> create(
      Provider<PasswordForgottenMVP.Presenter> mPresenterProvider,
      Provider<SettingsContainer> mSettingsProvider,
      Provider<GemiusUtil> mGemiusUtilProvider) {
    return new PasswordForgottenFragment_MembersInjector(
        mPresenterProvider, mSettingsProvider, mGemiusUtilProvider);
  }

  @Override
  public void injectMembers(PasswordForgottenFragment instance) {
    // A null fragment fails fast with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so whether fragments share an instance depends on the
    // provider: a cached provider returns the same object, while a plain one may return a new one.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSettings = mSettingsProvider.get();
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }

  /**
   * Sets only the presenter field, taking one value from the given provider; a null instance
   * throws NullPointerException on the field write.
   */
  public static void injectMPresenter(
      PasswordForgottenFragment instance,
      Provider<PasswordForgottenMVP.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSettings(
      PasswordForgottenFragment instance, Provider<SettingsContainer> mSettingsProvider) {
    instance.mSettings = mSettingsProvider.get();
  }

  public static void injectMGemiusUtil(
      PasswordForgottenFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
    instance.mGemiusUtil = mGemiusUtilProvider.get();
  }
}
