/*
 * Contract for the web radio screen: the presenter's loadWebRadios leads to one of the view's
 * three callbacks, and the model supplies the radios as a Single list.
 */
package be.galtavia.mediaz.ui.web_radio;

import be.galtavia.mediaz.model.WebRadio;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.List;

public interface WebRadioMVP {

  interface View extends BaseMVP.View {

    void updateWebRadios(List<WebRadio> webRadios);

    void onEmptyList();

    void onError();

  }

  interface Model {
    Single<List<WebRadio>> getWebRadios();
  }

  interface Presenter extends BaseMVP.Presenter<View> {

    void loadWebRadios();

  }

}
