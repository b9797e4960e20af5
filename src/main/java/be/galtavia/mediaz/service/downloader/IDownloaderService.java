/*
 * Contract a bound client uses to start one or many mixtape downloads and cancel them, receiving
 * status, progress, byte counts, cancellation and errors through a single listener.
 */
package be.galtavia.mediaz.service.downloader;

import be.galtavia.mediaz.model.FavoriteMixtape;

import java.util.List;

public interface IDownloaderService {

    interface DownloadingStatusListener{
        void onUpdate(FavoriteMixtape favoriteMixtape, int status, int progress, long downloadedBytes, long fileSize);

        void onCancel(FavoriteMixtape favoriteMixtape);

        void onError(FavoriteMixtape favoriteMixtape);
    }

    void setDownloadingStatusListener(DownloadingStatusListener downloadingStatusListener);

    void startDownload(List<FavoriteMixtape> favoriteMixtapes);

    void startDownload(FavoriteMixtape favoriteMixtape);

    void cancelDownload(FavoriteMixtape favoriteMixtape);

}
