/*
 * Produces the activity model by calling the module's baseActivityModel on each get, and throws
 * NullPointerException if that returns null. Caching is done by the caller, which wraps this
 * factory in DoubleCheck.
 */
package be.galtavia.mediaz.ui.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_BaseActivityModelFactory implements Factory<BaseActivityMVP.Model> {
  private final BaseActivityModule module;

  public BaseActivityModule_BaseActivityModelFactory(BaseActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseActivityMVP.Model get() {
    return Preconditions.checkNotNull(
        module.baseActivityModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivityMVP.Model> create(BaseActivityModule module) {
    return new BaseActivityModule_BaseActivityModelFactory(module);
  }
}
