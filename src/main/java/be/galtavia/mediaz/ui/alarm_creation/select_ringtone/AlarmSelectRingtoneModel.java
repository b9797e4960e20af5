/*
 * Builds the data for the ringtone picker from four repositories. Web radios are built by turning
 * each EPG channel into one request for that channel's first thread and collecting the results
 * into one list. Punchtalk responses are mapped to MediaOnDemand objects, and favorite mixtapes
 * are passed through from the favorite repository.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import be.galtavia.mediaz.http.model.ChannelResponse;
import be.galtavia.mediaz.http.model.MediaResponse;
import be.galtavia.mediaz.http.model.TrackInfoResponse;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.TrackInfo;
import be.galtavia.mediaz.model.WebRadio;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class AlarmSelectRingtoneModel implements AlarmSelectRingtoneMVP.Model {

	private EpgRepository mEpgRepository;
	private ThreadRepository mThreadRepository;
	private FavoriteRepository mFavoriteRepository;
	private MediaRepository mMediaRepository;

	public AlarmSelectRingtoneModel(EpgRepository epgRepository, ThreadRepository threadRepository, FavoriteRepository favoriteRepository, MediaRepository mediaRepository) {
		mEpgRepository = epgRepository;
		mThreadRepository = threadRepository;
		mFavoriteRepository = favoriteRepository;
		mMediaRepository = mediaRepository;
	}

	@Override
	public Single<List<WebRadio>> getWebRadios() {

		// flatMapIterable turns each emitted channel list into single channels, and flatMap starts
		// one thread request for each channel. flatMap merges results as they arrive, so the radio
		// order can differ from the channel order. An error in any request fails the whole Single,
		// and toList emits only after getChannels completes.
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
						return mThreadRepository.getFirstThreadForChannel(channelResponse.toChannel())
								.map(new Function<TrackInfoResponse, WebRadio>() {
									@Override
									public WebRadio apply(@NonNull TrackInfoResponse trackInfoResponse) throws Exception {
										WebRadio webRadio = new WebRadio();
										webRadio.setChannel(channel);
										// When the response is flagged as null, the radio keeps
										// its channel but gets no current track, so the channel
										// still appears in the list.
										if (!trackInfoResponse.isNull()) {
											TrackInfo trackInfo = trackInfoResponse.toTrackInfo();
											webRadio.setCurrentTrack(trackInfo);
										}
										return webRadio;
									}
								});
					}
				}).toList();
	}

	/**
	 * Synchronous, unlike the other two sources, so the caller decides which thread runs the
	 * repository query.
	 */
	@Override
	public List<FavoriteMixtape> getFavoriteMixtapes() {
		return mFavoriteRepository.getFullyDownloadedRecordedMixtapes();
	}

	@Override
	public Observable<List<MediaOnDemand>> getPunchtalks() {
		// A null response list becomes an empty list rather than an error. Otherwise every
		// response is converted in order, so three responses give three items in the same order.
		return mMediaRepository.getPunchtalks()
				.map(new Function<List<MediaResponse>, List<MediaOnDemand>>() {
					@Override
					public List<MediaOnDemand> apply(@NonNull List<MediaResponse> mediaResponses) throws Exception {
						List<MediaOnDemand> medias = new ArrayList<>();
						if (mediaResponses != null) {
							for (MediaResponse mediaResponse : mediaResponses) {
								medias.add(mediaResponse.toMediaOnDemand());
							}
						}
						return medias;
					}
				});
	}
}
