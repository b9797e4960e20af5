/*
 * Dagger injector for WizardFragment: it holds one Provider and asks it for a Picasso each time a
 * fragment is injected.
 */
package be.galtavia.mediaz.ui.wizard;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPicasso on a WizardFragment.
 */
public final class WizardFragment_MembersInjector implements MembersInjector<WizardFragment> {
  private final Provider<Picasso> mPicassoProvider;

  public WizardFragment_MembersInjector(Provider<Picasso> mPicassoProvider) {
    // A null provider is rejected here only when Java assertions are enabled.
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<WizardFragment> create(Provider<Picasso> mPicassoProvider) {
    return new WizardFragment_MembersInjector(mPicassoProvider);
  }

  @Override
  public void injectMembers(WizardFragment instance) {
    // An explicit null check gives a clear message instead of failing on the field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * Static form that takes the provider per call, so one field can be set without an injector
   * instance.
   */
  public static void injectMPicasso(WizardFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }
}
