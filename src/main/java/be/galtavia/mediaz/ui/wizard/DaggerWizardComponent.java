/*
 * Builds the object graph for the wizard screens. The builder collects an application component,
 * which is required, and a base activity module, which is defaulted. initialize wires providers
 * from them, and the two inject methods pass those providers to per-class member injectors. The
 * model and presenter are kept once per component instance, while the tracker and Picasso are
 * fetched from the application component on every request. The constructor is private, so
 * instances come only from builder() followed by build().
 */
package be.galtavia.mediaz.ui.wizard;

import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.base.BaseActivityMVP;
import be.galtavia.mediaz.ui.base.BaseActivityModule;
import be.galtavia.mediaz.ui.base.BaseActivityModule_BaseActivityModelFactory;
import be.galtavia.mediaz.ui.base.BaseActivityModule_BaseActivityPresenterFactory;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWizardComponent implements WizardComponent {

  private MembersInjector<WizardActivity> wizardActivityMembersInjector;

  private Provider<Tracker> trackerProvider;
  private MembersInjector<WizardFragment> wizardFragmentMembersInjector;

  private Provider<Picasso> picassoProvider;

  /**
   * Model and presenter providers are wrapped so the first instance they create is reused for the
   * life of this component.
   */
  private Provider<BaseActivityMVP.Model> baseActivityModelProvider;
  private Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;

  private DaggerWizardComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned before the presenter provider because the presenter factory takes this provider as
    // an argument; in the other order it would receive null.
    this.baseActivityModelProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityModelFactory.create(builder.baseActivityModule));

    this.baseActivityPresenterProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityPresenterFactory.create(
                builder.baseActivityModule, baseActivityModelProvider));
    // Not cached: each get() asks the application component again and throws a
    // NullPointerException with the message below if it returns null.
    this.trackerProvider =
        new Factory<Tracker>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Tracker get() {
            return Preconditions.checkNotNull(
                applicationComponent.tracker(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.wizardActivityMembersInjector =
        WizardActivity_MembersInjector.create(
            baseActivityPresenterProvider, trackerProvider);

    // Same pattern as the tracker provider, reading Picasso from the application component on each
    // get().
    this.picassoProvider =
        new Factory<Picasso>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                applicationComponent.picasso(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.wizardFragmentMembersInjector =
        WizardFragment_MembersInjector.create(picassoProvider);
  }

  /**
   * Sets the activity's presenter and tracker fields; the activity calls this itself from
   * onCreate.
   */
  @Override
  public void inject(WizardActivity wizardActivity) {
    wizardActivityMembersInjector.injectMembers(wizardActivity);
  }

  @Override
  public void inject(WizardFragment wizardFragment) {
    wizardFragmentMembersInjector.injectMembers(wizardFragment);
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public WizardComponent build() {
      // A missing module is replaced with a default one, but a missing application component is an
      // error, so builder().build() with nothing set throws IllegalStateException.
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWizardComponent(this);
    }

    /**
     * Both setters reject null at once with a NullPointerException instead of waiting for build().
     */
    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
