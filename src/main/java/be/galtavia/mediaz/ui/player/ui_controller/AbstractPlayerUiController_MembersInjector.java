/*
 * Fills the Picasso field of an AbstractPlayerUiController from a provider, asking the provider
 * for a value on each injection.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractPlayerUiController_MembersInjector
    implements MembersInjector<AbstractPlayerUiController> {
  private final Provider<Picasso> mPicassoProvider;

  public AbstractPlayerUiController_MembersInjector(Provider<Picasso> mPicassoProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, in
    // get().
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<AbstractPlayerUiController> create(
      Provider<Picasso> mPicassoProvider) {
    return new AbstractPlayerUiController_MembersInjector(mPicassoProvider);
  }

  @Override
  public void injectMembers(AbstractPlayerUiController instance) {
    if (instance == null) {
      // A null target is rejected with a NullPointerException before the provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * Static variant used for a single field; unlike injectMembers it does no null check on the
   * instance.
   */
  public static void injectMPicasso(
      AbstractPlayerUiController instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }
}
