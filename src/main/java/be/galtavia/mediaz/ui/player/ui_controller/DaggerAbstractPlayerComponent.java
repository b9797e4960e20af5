/*
 * Implements AbstractPlayerComponent on top of an ApplicationComponent that the Builder must
 * receive. initialize wraps that component's picasso() in a provider that rejects null. It then
 * hands that provider to the members injector that inject() calls, so each injection asks the
 * application component for Picasso again.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import be.galtavia.mediaz.root.ApplicationComponent;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAbstractPlayerComponent implements AbstractPlayerComponent {
  private Provider<Picasso> picassoProvider;

  private MembersInjector<AbstractPlayerUiController> abstractPlayerUiControllerMembersInjector;

  private DaggerAbstractPlayerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.picassoProvider =
        new Factory<Picasso>() {
          // The application component is read from the builder once, when the provider is created,
          // so later builder changes do not affect it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Picasso get() {
            // A null Picasso from the application component throws here instead of being injected.
            return Preconditions.checkNotNull(
                applicationComponent.picasso(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.abstractPlayerUiControllerMembersInjector =
        AbstractPlayerUiController_MembersInjector.create(picassoProvider);
  }

  @Override
  public void inject(AbstractPlayerUiController abstractPlayerUiController) {
    abstractPlayerUiControllerMembersInjector.injectMembers(abstractPlayerUiController);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public AbstractPlayerComponent build() {
      // Building without an application component throws IllegalStateException, naming the missing
      // type.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAbstractPlayerComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder abstractPlayerModule(AbstractPlayerModule abstractPlayerModule) {
      // The module argument is only null-checked; since the module has no bindings, the instance
      // is discarded.
      Preconditions.checkNotNull(abstractPlayerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null component is rejected at once rather than at build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
