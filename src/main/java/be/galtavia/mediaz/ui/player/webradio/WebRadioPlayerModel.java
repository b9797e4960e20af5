/*
 * Turns repository responses into app model objects for the web radio player. Channels come from
 * EpgRepository, track history from ThreadRepository and the live show from LiveShowRepository.
 * Each method maps a response stream into the matching model type without subscribing, so work
 * starts only when the caller subscribes. getWebRadios combines two repositories: it expands the
 * channel list, asks for each channel's first thread, and pairs the two into a WebRadio. The
 * Context is used only to read the placeholder strings for an empty track list.
 */
package be.galtavia.mediaz.ui.player.webradio;

import android.content.Context;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.http.model.ChannelResponse;
import be.galtavia.mediaz.http.model.LiveShowResponse;
import be.galtavia.mediaz.http.model.TrackInfoResponse;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.TrackInfo;
import be.galtavia.mediaz.model.WebRadio;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.live_show.LiveShowRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WebRadioPlayerModel implements WebRadioPlayerMVP.Model {
    private Context mContext;
    private EpgRepository mEpgRepository;
    private ThreadRepository mThreadRepository;
    private LiveShowRepository mLiveShowRepository;

    public WebRadioPlayerModel(
            Context context,
            final EpgRepository epgRepository,
            final ThreadRepository threadRepository,
            final LiveShowRepository liveShowRepository) {
        mContext = context;
        mEpgRepository = epgRepository;
        mThreadRepository = threadRepository;
        mLiveShowRepository = liveShowRepository;
    }
    /**
     * Converts each emitted list element by element, in order; an empty response list yields an
     * empty channel list, and repository errors pass through unchanged.
     */
    @Override
    public Observable<List<Channel>> getChannels() {
        return mEpgRepository.getChannels().map(new Function<List<ChannelResponse>, List<Channel>>() {
            @Override
            public List<Channel> apply(@NonNull List<ChannelResponse> channelResponses) throws Exception {
                List<Channel> channels = new ArrayList<>();
                for (ChannelResponse channelResponse : channelResponses) {
                    channels.add(channelResponse.toChannel());
                }

                return channels;
            }
        });
    }

    /**
     * Emits a new list for every list the thread repository emits for this channel, so repeated
     * emissions give repeated conversions.
     */
    @Override
    public Observable<List<TrackInfo>> getTrackInfo(final Channel channel) {
        return mThreadRepository.getThreadListByChannel(channel)
                .map(new Function<List<TrackInfoResponse>, List<TrackInfo>>() {
                    @Override
                    public List<TrackInfo> apply(@NonNull List<TrackInfoResponse> trackInfoResponses) throws Exception {
                        List<TrackInfo> trackInfo = new ArrayList<>();
                        for (TrackInfoResponse trackInfoResponse : trackInfoResponses) {
                            trackInfo.add(trackInfoResponse.toTrackInfo());
                        }

                        // Keeps the list non-empty so the view always has a row to show. For
                        // example, an empty response list for a channel becomes one TrackInfo that
                        // holds the unavailable text twice, the current time, and the channel's
                        // image URL, key and name.
                        if (trackInfo.isEmpty()) {
                            // add a placeholder when no track info is available
                            trackInfo.add(
                                    new TrackInfo(mContext.getString(R.string.common_unavailable),
                                            new Date(),
                                            channel.getImageUrl(),
                                            mContext.getString(R.string.common_unavailable),
                                            channel.getKey(),
                                            channel.getName()));
                        }
                        return trackInfo;
                    }
                });
    }

    /**
     * One LiveShow per response, converted with toLiveShow and passed on in the same order.
     */
    @Override
    public Observable<LiveShow> getLiveShow() {
        return mLiveShowRepository.getLiveShow().map(new Function<LiveShowResponse, LiveShow>() {
            @Override
            public LiveShow apply(@NonNull LiveShowResponse liveShowResponse) throws Exception {
                return liveShowResponse.toLiveShow();
            }
        });
    }

    /**
     * The Single emits only after the channel stream and every per-channel lookup have completed;
     * an error in any of them fails the whole result.
     */
    @Override
    public Single<List<WebRadio>> getWebRadios() {
        return mEpgRepository.getChannels()
                .flatMapIterable(new Function<List<ChannelResponse>, Iterable<ChannelResponse>>() {
                    @Override
                    public Iterable<ChannelResponse> apply(@NonNull List<ChannelResponse> channelResponses) throws Exception {
                        return channelResponses;
                    }
                })
                .flatMap(new Function<ChannelResponse, Observable<WebRadio>>() {
                    @Override
                    public Observable<WebRadio> apply(@NonNull final ChannelResponse channelResponse) throws Exception {
                        final Channel channel = channelResponse.toChannel();
                        return mThreadRepository
                                .getFirstThreadForChannel(channelResponse.toChannel())
                                .map(new Function<TrackInfoResponse, WebRadio>() {

                                    @Override
                                    public WebRadio apply(@NonNull TrackInfoResponse trackInfoResponse) throws Exception {
                                        WebRadio webRadio = new WebRadio();
                                        webRadio.setChannel(channel);

                                        TrackInfo trackInfo;
                                        // A response that reports isNull leaves the current track
                                        // unset, so the WebRadio still carries its channel but has
                                        // no track.
                                        if (!trackInfoResponse.isNull()) {
                                            trackInfo = trackInfoResponse.toTrackInfo();
                                            webRadio.setCurrentTrack(trackInfo);
                                        }
                                        return webRadio;
                                    }
                                });
                    }
                })
                .toList();
    }
}
