/*
 * Runs downloads of favourite mixtapes through the Fetch download manager and reports their
 * progress to one listener. A client binds, gets this service from the binder and calls
 * startDownload. For remote media the service first fetches the media detail, then enqueues a
 * Fetch request and records its id in mDownloadMap. Fetch's callback uses that map to notify the
 * listener and mark finished mixtapes, and each finished, failed or cancelled download leaves the
 * map; once the map is empty the service stops itself.
 */
package be.galtavia.mediaz.service.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import be.galtavia.mediaz.helper.FileHelper;
import be.galtavia.mediaz.http.model.MediaResponse;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;

import com.tonyodev.fetch.Fetch;
import com.tonyodev.fetch.listener.FetchListener;
import com.tonyodev.fetch.request.Request;
import com.tonyodev.fetch.request.RequestInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DownloaderService extends Service implements IDownloaderService {

    @Inject
    SettingsContainer mSettings;

    @Inject
    MediaRepository mMediaRepository;


    public class DownloaderServiceBinder extends Binder {
        public IDownloaderService getService() {
            return DownloaderService.this;
        }
    }

    private DownloaderServiceBinder mBinder = new DownloaderServiceBinder();
    /**
     * Maps each Fetch request id this service enqueued to the mixtape being downloaded; the Fetch
     * callback acts only on ids found here.
     */
    private ArrayMap<Long, FavoriteMixtape> mDownloadMap;
    private Fetch mFetch;
    /**
     * May be null; every notification checks it first, so events that arrive before a listener is
     * set are dropped.
     */
    private DownloadingStatusListener mDownloadingStatusListener;

    private CompositeDisposable mDisposable = new CompositeDisposable();

    public static Intent createIntent(Context context) {
        return new Intent(context, DownloaderService.class);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Injection must run first since startDownload relies on mMediaRepository; the Fetch listener
     * registered here is paired with the release in onDestroy.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        DaggerDownloaderServiceComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build().inject(this);

        this.mDownloadMap = new ArrayMap<>();
        mFetch = Fetch.getInstance(this);
        mFetch.addFetchListener(mFetchListener);
    }

    @Override
    public void setDownloadingStatusListener(DownloadingStatusListener downloadingStatusListener) {
        this.mDownloadingStatusListener = downloadingStatusListener;
    }

    @Override
    public void startDownload(List<FavoriteMixtape> favoriteMixtapes) {
        for (FavoriteMixtape m : favoriteMixtapes) {
            startDownload(m);
        }
    }

    /**
     * Three outcomes: remote media with an empty URL fails at once; remote media with a URL is
     * queued after its detail loads; local media only has its stored Fetch request checked, and
     * statuses other than done or error are left alone.
     */
    @Override
    public void startDownload(final FavoriteMixtape favoriteMixtape) {
        final String url = favoriteMixtape.getDownloadUrl();

        if (!favoriteMixtape.isLocalMedia()) {
            if (!TextUtils.isEmpty(url)) {
                // The detail request runs on the io scheduler and its result is handled on the
                // main thread, the same thread the Fetch callback uses for mDownloadMap.
                mDisposable.add(mMediaRepository.getMediaDetail(favoriteMixtape.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<MediaResponse>() {
                            @Override
                            public void onNext(MediaResponse mediaResponse) {
                                favoriteMixtape.setMediaChapters(mediaResponse.toMediaOnDemand().getChapters());

                                final String file = FavoriteMixtape.getLocalPath(DownloaderService.this);
                                String fileName = Uri.parse(favoriteMixtape.getDownloadUrl()).getLastPathSegment();
                                // For example, id 42 and a URL ending in /mix/show.mp3 give the
                                // file name 42_show.mp3, so two mixtapes with the same last
                                // segment do not share a file.
                                fileName = favoriteMixtape.getId() + "_" + fileName; /* prefix with id */
                                Request request = new Request(url, file, fileName);

                                // A leftover file at the target path is deleted, and a Fetch
                                // request whose file has this name is removed, so the new
                                // request starts clean.
                                final File f = new File(file + "/" + fileName);
                                if (f.exists()) {
                                    FileHelper.deleteFile(f);
                                }

                                // Only the first request whose file name matches is taken;
                                // previousId stays -1 when none match.
                                final List<RequestInfo> requests = mFetch.get();
                                long previousId = -1;
                                if (!requests.isEmpty()) {
                                    for (RequestInfo info : requests) {
                                        if (new File(info.getFilePath()).getName().equals(fileName)) {
                                            previousId = info.getId();
                                            break;
                                        }
                                    }
                                }

                                if (previousId > 0) {
                                    mFetch.remove(previousId);
                                }
                                // A result of -1 or less means the request was not queued; that
                                // case is reported as an error and nothing is recorded.
                                final long newId = mFetch.enqueue(request);
                                if (newId > -1) {
                                    favoriteMixtape.setLocalFileId(newId);
                                    favoriteMixtape.save();
                                    mDownloadMap.put(newId, favoriteMixtape);
                                } else {
                                    error(favoriteMixtape);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                error(favoriteMixtape);
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
            } else {
                error(favoriteMixtape);
            }
        } else {
            // The stored local file id is used as the Fetch request id; a null lookup means Fetch
            // no longer has the request, and nothing is done.
            RequestInfo requestInfo = this.mFetch.get(favoriteMixtape.getLocalFileId());
            if (requestInfo != null) {
                if (requestInfo.getStatus() == Fetch.STATUS_DONE) {
                    favoriteMixtape.setDownloadingDone(true);
                    favoriteMixtape.save();
                    if (mDownloadingStatusListener != null) {
                        mDownloadingStatusListener.onUpdate(favoriteMixtape, requestInfo.getStatus(),
                                requestInfo.getProgress(), requestInfo.getDownloadedBytes(), requestInfo.getFileSize());
                    }
                } else if (requestInfo.getStatus() == Fetch.STATUS_ERROR) {
                    // A failed request is removed from Fetch before the error is reported, so a
                    // later start does not find it again.
                    this.mFetch.remove(favoriteMixtape.getLocalFileId());
                    error(favoriteMixtape);
                }
            }
        }
    }

    /**
     * Called by Fetch for the requests it runs; updates for ids not in mDownloadMap are ignored.
     */
    private FetchListener mFetchListener = new FetchListener() {
        @Override
        public void onUpdate(long id, int status, int progress, long downloadedBytes, long fileSize, int error) {
            final FavoriteMixtape mixtape = mDownloadMap.get(id);
            if (mixtape != null) {
                if (mDownloadingStatusListener != null) {
                    // With a listener set, an error goes to onError instead of onUpdate; the map
                    // cleanup below runs whether or not a listener is set.
                    if (status == Fetch.STATUS_ERROR) {
                        error(mixtape);
                    } else {
                        mDownloadingStatusListener.onUpdate(mixtape, status, progress, downloadedBytes, fileSize);
                    }
                }
                if (status == Fetch.STATUS_DONE) {
                    mixtape.setDownloadingDone(true);
                    mixtape.save();
                    removeDownloadFromList(id);
                } else if (status == Fetch.STATUS_ERROR) {
                    removeDownloadFromList(id);
                }
            }
        }
    };

    /**
     * Matches by mixtape id, not by object, and stops at the first match; a mixtape that is not in
     * the map is ignored.
     */
    @Override
    public void cancelDownload(FavoriteMixtape favoriteMixtape) {
        long key = -1;
        if (!mDownloadMap.isEmpty()) {
            for (Map.Entry<Long, FavoriteMixtape> entry : mDownloadMap.entrySet()) {
                final FavoriteMixtape f = entry.getValue();
                if (favoriteMixtape.getId().equals(f.getId())) {
                    key = entry.getKey();
                    break;
                }
            }
            if (key > -1) {
                mFetch.remove(key);
                if (mDownloadingStatusListener != null) {
                    // The listener is given the tracked mixtape from the map, so this must run
                    // before removeDownloadFromList drops the entry.
                    mDownloadingStatusListener.onCancel(mDownloadMap.get(key));
                }
                removeDownloadFromList(key);
            }
        }
    }

    private void error(FavoriteMixtape favoriteMixtape) {
        if (mDownloadingStatusListener != null) {
            mDownloadingStatusListener.onError(favoriteMixtape);
        }
    }

    /**
     * stopSelf is called when the last tracked download ends; Android keeps a service running
     * while clients are still bound to it.
     */
    private void removeDownloadFromList(long key) {
        this.mDownloadMap.remove(key);
        if(this.mDownloadMap.isEmpty() ){
            this.stopSelf();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing keeps pending detail callbacks from running after the service is gone.
        this.mDisposable.dispose();
        mFetch.release();
    }
}
