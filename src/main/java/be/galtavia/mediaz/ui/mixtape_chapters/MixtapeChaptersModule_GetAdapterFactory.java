/*
 * Supplies the chapters adapter by calling the module's getAdapter on each get.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MixtapeChaptersModule_GetAdapterFactory implements Factory<MixtapeChaptersAdapter> {
  private final MixtapeChaptersModule module;

  public MixtapeChaptersModule_GetAdapterFactory(MixtapeChaptersModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MixtapeChaptersAdapter get() {  
    // A null from getAdapter throws here with this message; proxyGetAdapter calls the same method
    // without the check.
    return Preconditions.checkNotNull(
        module.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MixtapeChaptersAdapter> create(MixtapeChaptersModule module) {  
    return new MixtapeChaptersModule_GetAdapterFactory(module);
  }

  public static MixtapeChaptersAdapter proxyGetAdapter(MixtapeChaptersModule instance) {
    return instance.getAdapter();
  }
}
