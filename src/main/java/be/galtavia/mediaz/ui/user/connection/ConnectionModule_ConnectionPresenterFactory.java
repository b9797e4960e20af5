/*
 * Builds the connection presenter by calling ConnectionModule.connectionPresenter with a context
 * and a model taken from their providers. Each get() calls the module again, which creates a new
 * presenter object.
 */
package be.galtavia.mediaz.ui.user.connection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ConnectionPresenterFactory
    implements Factory<ConnectionMVP.Presenter> {
  private final ConnectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConnectionMVP.Model> modelProvider;

  public ConnectionModule_ConnectionPresenterFactory(
      ConnectionModule module,
      Provider<Context> contextProvider,
      Provider<ConnectionMVP.Model> modelProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConnectionMVP.Presenter get() {
    // The model is fetched before the module call, so a failure in the model provider surfaces
    // here; a null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.connectionPresenter(contextProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionMVP.Presenter> create(
      ConnectionModule module,
      Provider<Context> contextProvider,
      Provider<ConnectionMVP.Model> modelProvider) {
    return new ConnectionModule_ConnectionPresenterFactory(module, contextProvider, modelProvider);
  }
}
