/*
 * Supplies the web radio ringtone adapter for Dagger by fetching a Picasso image loader from
 * picassoProvider and passing it to the module's getWebradioAdapter. get() rejects a null adapter
 * with NullPointerException, and proxyGetWebradioAdapter invokes the module directly without that
 * check.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmSelectRingtoneModule_GetWebradioAdapterFactory implements Factory<WebradioRingtoneAdapter> {
  private final AlarmSelectRingtoneModule module;

  private final Provider<Picasso> picassoProvider;

  public AlarmSelectRingtoneModule_GetWebradioAdapterFactory(AlarmSelectRingtoneModule module, Provider<Picasso> picassoProvider) {
    assert module != null;
    this.module = module;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public WebradioRingtoneAdapter get() {  
    // picassoProvider.get() runs on each get(). In this package's component it reads the Picasso
    // instance from the parent alarm creation component.
    return Preconditions.checkNotNull(
        module.getWebradioAdapter(picassoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebradioRingtoneAdapter> create(AlarmSelectRingtoneModule module, Provider<Picasso> picassoProvider) {
    return new AlarmSelectRingtoneModule_GetWebradioAdapterFactory(module, picassoProvider);
  }

  /** Proxies {@link AlarmSelectRingtoneModule#getWebradioAdapter(Picasso)}. */
  public static WebradioRingtoneAdapter proxyGetWebradioAdapter(AlarmSelectRingtoneModule instance, Picasso picasso) {
    return instance.getWebradioAdapter(picasso);
  }
}
