/*
 * Dagger factory for the Gigya manager. get() asks the context provider for a Context on each call
 * and passes it to the module method, so each call builds a new manager through the module. create
 * builds the factory, and proxyGigyaManager calls the module directly.
 */
package be.galtavia.mediaz.http.gigya;

import android.content.Context;

import com.sollevia.gigya.GigyaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GigyaModule_GigyaManagerFactory
    implements Factory<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> {
  private final GigyaModule module;

  private final Provider<Context> contextProvider;

  public GigyaModule_GigyaManagerFactory(
      GigyaModule module, Provider<Context> contextProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null argument is stored
    // and fails later, in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.gigyaManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>> create(
      GigyaModule module, Provider<Context> contextProvider) {
    return new GigyaModule_GigyaManagerFactory(module, contextProvider);
  }

  /** Proxies {@link GigyaModule#gigyaManager(Context)}. */
  public static GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> proxyGigyaManager(
      GigyaModule instance, Context context) {
    return instance.gigyaManager(context);
  }
}
