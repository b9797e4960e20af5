/*
 * Tells Dagger how to build the web radio adapter, presenter and model, each kept once per
 * activity scope. The presenter is built from the settings and the model this module also
 * provides. The model comes from the EPG and thread repositories, and the adapter needs only
 * Picasso.
 */
package be.galtavia.mediaz.ui.web_radio;

import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepository;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.ActivityScope;

import com.squareup.picasso.Picasso;

import dagger.Provides;

@dagger.Module
public class WebRadioModule {

  @Provides
  @ActivityScope
  WebRadioAdapter webRadioAdapter(Picasso picasso) {
    return new WebRadioAdapter(picasso);
  }

  @Provides
  @ActivityScope
  public WebRadioMVP.Presenter mixtapesPresenter(SettingsContainer settings, WebRadioMVP.Model model) {
    return new WebRadioPresenter(settings, model);
  }

  @Provides
  @ActivityScope
  public WebRadioMVP.Model mixtapesModel(EpgRepository epgRepository, ThreadRepository threadRepository) {
    return new WebRadioModel(epgRepository, threadRepository);
  }
}
