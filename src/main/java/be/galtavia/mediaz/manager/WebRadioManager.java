/*
 * Single process-wide holder for the list of web radios and the channel now playing. Its one
 * instance is created on the first getInstance call and reused after that. Callers write both
 * values through setters and read them back, and each value stays null until it is first set.
 */
package be.galtavia.mediaz.manager;

import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.WebRadio;

import java.util.List;

public class WebRadioManager {

    private static WebRadioManager sInstance;

    private List<WebRadio> mWebRadios;
    private Channel mCurrentPlayingChannel;

    private WebRadioManager() {
    }

    public static WebRadioManager getInstance() {
        if (sInstance == null) {
            sInstance = new WebRadioManager();
        }

        return sInstance;
    }

    public List<WebRadio> getWebRadios() {
        return mWebRadios;
    }

    public void setWebRadios(List<WebRadio> webRadios) {
        this.mWebRadios = webRadios;
    }

    public Channel getCurrentPlayingChannel() {
        return mCurrentPlayingChannel;
    }

    public void setCurrentPlayingChannel(Channel currentPlayingChannel) {
        this.mCurrentPlayingChannel = currentPlayingChannel;
    }
}
