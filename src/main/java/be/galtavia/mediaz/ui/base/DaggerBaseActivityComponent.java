/*
 * Assembles the activity presenter and model and injects the presenter into BaseActivity. The
 * model provider is wrapped in DoubleCheck and fed to the presenter factory, which is wrapped as
 * well. One component therefore yields one model and one presenter however often inject is called.
 * The module is optional; build creates a default one.
 */
package be.galtavia.mediaz.ui.base;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseActivityComponent implements BaseActivityComponent {
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;

  private Provider<BaseActivityMVP.Model> baseActivityModelProvider;

  private DaggerBaseActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build(); this works because the component needs no outside dependency.
   */
  public static BaseActivityComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {
    // Assigned first because the presenter factory below captures this provider.
    this.baseActivityModelProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityModelFactory.create(builder.baseActivityModule));
    this.baseActivityPresenterProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityPresenterFactory.create(
                builder.baseActivityModule, baseActivityModelProvider));
    // Built last, from the memoized presenter provider, so every activity injected by this
    // component gets the same presenter.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(baseActivityPresenterProvider);
  }

  @Override
  public void inject(BaseActivity abstractActivity) {
    baseActivityMembersInjector.injectMembers(abstractActivity);
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private Builder() {}

    public BaseActivityComponent build() {
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      return new DaggerBaseActivityComponent(this);
    }

    /**
     * Rejects null immediately; leaving the module unset instead falls back to a new module in
     * build.
     */
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }
  }
}
