/*
 * Supplies the ringtone selection Presenter for Dagger by pairing this screen's Model with the
 * alarm creation Model and passing both to the module's getPresenter. get() resolves both
 * providers on every call and rejects a null presenter. proxyGetPresenter makes the same call with
 * models the caller passes in.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmSelectRingtoneModule_GetPresenterFactory implements Factory<AlarmSelectRingtoneMVP.Presenter> {
  private final AlarmSelectRingtoneModule module;

  /**
   * Provider for the model that loads the ringtone lists. It is kept apart from
   * creationModelProvider, whose model holds the alarm being built and receives the chosen
   * ringtone.
   */
  private final Provider<AlarmSelectRingtoneMVP.Model> ringtoneModelProvider;

  private final Provider<AlarmCreateMVP.Model> creationModelProvider;

  public AlarmSelectRingtoneModule_GetPresenterFactory(AlarmSelectRingtoneModule module, Provider<AlarmSelectRingtoneMVP.Model> ringtoneModelProvider, Provider<AlarmCreateMVP.Model> creationModelProvider) {
    assert module != null;
    this.module = module;
    assert ringtoneModelProvider != null;
    this.ringtoneModelProvider = ringtoneModelProvider;
    assert creationModelProvider != null;
    this.creationModelProvider = creationModelProvider;
  }

  @Override
  public AlarmSelectRingtoneMVP.Presenter get() {  
    // The ringtone model is resolved before the creation model. A null from getPresenter throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getPresenter(ringtoneModelProvider.get(), creationModelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmSelectRingtoneMVP.Presenter> create(AlarmSelectRingtoneModule module, Provider<AlarmSelectRingtoneMVP.Model> ringtoneModelProvider, Provider<AlarmCreateMVP.Model> creationModelProvider) {
    return new AlarmSelectRingtoneModule_GetPresenterFactory(module, ringtoneModelProvider, creationModelProvider);
  }

  /** Proxies {@link AlarmSelectRingtoneModule#getPresenter(AlarmSelectRingtoneMVP.Model, AlarmCreateMVP.Model)}. */
  public static AlarmSelectRingtoneMVP.Presenter proxyGetPresenter(AlarmSelectRingtoneModule instance, AlarmSelectRingtoneMVP.Model ringtoneModel, AlarmCreateMVP.Model creationModel) {
    return instance.getPresenter(ringtoneModel, creationModel);
  }
}
