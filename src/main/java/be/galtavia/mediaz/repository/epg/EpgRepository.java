package be.galtavia.mediaz.repository.epg;

import be.galtavia.mediaz.http.model.ChannelResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * This interface aims to hide the epg service to the outside of the repository layer.
 * The goal is to provide centralized features on epg data.
 *
 * Usability: mainly connect epg service data with the app logic.
 */
public interface EpgRepository {

    /**
     * Channel list for the common site, first page only.
     */
    Observable<List<ChannelResponse>> getChannels();

    /**
     * The first channel the service returns for the common site.
     */
    Observable<ChannelResponse> getFirstChannel();
}
