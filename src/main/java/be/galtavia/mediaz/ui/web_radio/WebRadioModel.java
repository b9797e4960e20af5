/*
 * Builds the list of web radios. It fetches all channels and splits that list into single
 * channels. For each channel it fetches the first thread's track info and wraps channel and track
 * in a WebRadio. The per-channel results are merged and collected, and the Single emits the list
 * once every channel has been handled.
 */
package be.galtavia.mediaz.ui.web_radio;

import be.galtavia.mediaz.http.model.ChannelResponse;
import be.galtavia.mediaz.http.model.TrackInfoResponse;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.TrackInfo;
import be.galtavia.mediaz.model.WebRadio;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

public class WebRadioModel implements WebRadioMVP.Model {

  private EpgRepository    mEpgRepository;
  private ThreadRepository mThreadRepository;

  public WebRadioModel(EpgRepository epgRepository, ThreadRepository threadRepository) {
    mEpgRepository = epgRepository;
    mThreadRepository = threadRepository;
  }

  @Override
  public Single<List<WebRadio>> getWebRadios() {
    // flatMap merges the per-channel requests as they finish, so list order follows completion
    // order and need not match channel order; an error from any request fails the whole Single.
    return mEpgRepository.getChannels() // Load all channels
        .flatMapIterable(new Function<List<ChannelResponse>, Iterable<ChannelResponse>>() {
          @Override
          public Iterable<ChannelResponse> apply(@NonNull List<ChannelResponse> channelResponses) throws Exception {
            return channelResponses;
          }
        })
        .flatMap(new Function<ChannelResponse, Observable<WebRadio>>() {
              // Load webradio with first thread
              @Override
              public Observable<WebRadio> apply(@NonNull final ChannelResponse channelResponse) throws Exception {
                final Channel channel = channelResponse.toChannel();

                return mThreadRepository.getFirstThreadForChannel(channelResponse.toChannel())
                    .map(new Function<TrackInfoResponse, WebRadio>() {
                      @Override
                      public WebRadio apply(@NonNull TrackInfoResponse trackInfoResponse) throws Exception {
                        WebRadio webRadio = new WebRadio();

                        webRadio.setChannel(channel);

                        // A null track response still yields a WebRadio with its channel, only
                        // without setting a current track.
                        if (!trackInfoResponse.isNull()) {
                          TrackInfo webRadioTrack = trackInfoResponse.toTrackInfo();
                          webRadio.setCurrentTrack(webRadioTrack);
                        }
                        return webRadio;
                      }
                    });
              }

            }
        )
        .toList(); // Transform in List<WebRadio>

  }

}
