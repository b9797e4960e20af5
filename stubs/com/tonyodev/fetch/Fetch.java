/* Replacement of the Fetch 1.x download library (com.tonyodev.fetch, not served by any registry):
 * a small working downloader. enqueue() downloads the URL over HTTP on a background thread into
 * the request's folder and file, one download at a time; progress and state changes reach the
 * listeners on the main thread. The requests are shared by every Fetch handle and kept in the
 * app's files folder (fetch-requests.json) as the library's own database keeps them: the first
 * handle of a process reads them back and starts again the downloads that had not ended.
 * remove() stops a download, forgets it and deletes its file. */
package com.tonyodev.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tonyodev.fetch.listener.FetchListener;
import com.tonyodev.fetch.request.Request;
import com.tonyodev.fetch.request.RequestInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Fetch {

    public static final int STATUS_QUEUED = 900;
    public static final int STATUS_DOWNLOADING = 901;
    public static final int STATUS_DONE = 903;
    public static final int STATUS_ERROR = 904;
    public static final int STATUS_REMOVED = 905;

    /** enqueue() result when the request is refused (no URL or file, or its file is already requested). */
    private static final long ENQUEUE_ERROR_ID = -1;

    /** Error codes given to listeners: none, or a failed connection, read or write; HTTP failures give the HTTP code. */
    private static final int NO_ERROR = -1;
    private static final int ERROR_IO = 0;

    private static final int BUFFER_SIZE = 16 * 1024;
    private static final String FILE_NAME = "fetch-requests.json";
    private static final Gson GSON = new Gson();

    /** All requests of the process, by id, in enqueue order. Guarded by itself. */
    private static final Map<Long, Download> sDownloads = new LinkedHashMap<>();
    /** Handles that have listeners. */
    private static final List<Fetch> sListening = new CopyOnWriteArrayList<>();
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Fetch");
        thread.setDaemon(true);
        return thread;
    });
    private static Handler sMainHandler;
    private static long sNextId = 1;
    /** Where the requests are kept: the app's files folder. */
    private static File sFile;

    private final List<FetchListener> mListeners = new CopyOnWriteArrayList<>();

    private Fetch() {
    }

    /** Each call gives a new handle; all handles share the same requests. */
    public static Fetch getInstance(Context context) {
        List<Download> unfinished = new ArrayList<>();
        synchronized (sDownloads) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
            File file = new File(context.getFilesDir(), FILE_NAME);
            if (!file.equals(sFile)) {
                sFile = file;
                readDownloads(unfinished);
            }
        }
        for (Download download : unfinished) {
            sExecutor.execute(() -> run(download));
        }
        return new Fetch();
    }

    public void addFetchListener(FetchListener listener) {
        mListeners.add(listener);
        if (!sListening.contains(this)) {
            sListening.add(this);
        }
    }

    public void removeFetchListener(FetchListener listener) {
        mListeners.remove(listener);
        if (mListeners.isEmpty()) {
            sListening.remove(this);
        }
    }

    /** Drops this handle's listeners. Downloads go on and stay known to the other handles. */
    public void release() {
        mListeners.clear();
        sListening.remove(this);
    }

    /** Returns the new request's id, or ENQUEUE_ERROR_ID when the request is refused. */
    public long enqueue(Request request) {
        if (request == null || request.getUrl() == null || request.getFilePath() == null) {
            return ENQUEUE_ERROR_ID;
        }
        final Download download;
        synchronized (sDownloads) {
            for (Download d : sDownloads.values()) {
                if (d.filePath.equals(request.getFilePath())) {
                    return ENQUEUE_ERROR_ID;
                }
            }
            download = new Download(sNextId++, request.getUrl(), request.getFilePath());
            sDownloads.put(download.id, download);
            writeDownloads();
        }
        report(download);
        sExecutor.execute(() -> run(download));
        return download.id;
    }

    public List<RequestInfo> get() {
        List<RequestInfo> infos = new ArrayList<>();
        synchronized (sDownloads) {
            for (Download d : sDownloads.values()) {
                infos.add(d.toRequestInfo());
            }
        }
        return infos;
    }

    /** Returns null for an id that is unknown or removed. */
    public RequestInfo get(long id) {
        synchronized (sDownloads) {
            Download d = sDownloads.get(id);
            return d != null ? d.toRequestInfo() : null;
        }
    }

    /** Stops the download if it runs, forgets the request and deletes its file. */
    public void remove(long id) {
        final Download download;
        synchronized (sDownloads) {
            download = sDownloads.remove(id);
            if (download == null) {
                return;
            }
            download.status = STATUS_REMOVED;
            writeDownloads();
        }
        new File(download.filePath).delete();
        report(download);
    }

    /*
     * Worker side
     */

    private static void run(Download download) {
        synchronized (sDownloads) {
            if (download.status == STATUS_REMOVED) {
                return;
            }
            download.status = STATUS_DOWNLOADING;
        }
        report(download);

        File file = new File(download.filePath);
        HttpURLConnection connection = null;
        int error = NO_ERROR;
        try {
            connection = (HttpURLConnection) new URL(download.url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                error = code;
            } else {
                synchronized (sDownloads) {
                    download.fileSize = connection.getContentLengthLong();
                }
                File dir = file.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (download.status == STATUS_REMOVED) {
                            break;
                        }
                        out.write(buffer, 0, read);
                        int oldProgress;
                        synchronized (sDownloads) {
                            oldProgress = download.progress();
                            download.downloadedBytes += read;
                        }
                        if (download.progress() != oldProgress) {
                            report(download);
                        }
                    }
                }
            }
        } catch (IOException e) {
            error = ERROR_IO;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        synchronized (sDownloads) {
            if (download.status == STATUS_REMOVED) {
                // remove() already reported it; the file written since then goes too.
                file.delete();
                return;
            }
            if (error == NO_ERROR) {
                download.status = STATUS_DONE;
                download.fileSize = download.downloadedBytes;
            } else {
                download.status = STATUS_ERROR;
                download.error = error;
                file.delete();
            }
            writeDownloads();
        }
        report(download);
    }

    /** Sends the download's current state to every listener, on the main thread. */
    private static void report(Download download) {
        final RequestInfo info;
        final int error;
        synchronized (sDownloads) {
            info = download.toRequestInfo();
            error = download.error;
        }
        sMainHandler.post(() -> {
            for (Fetch fetch : sListening) {
                for (FetchListener listener : fetch.mListeners) {
                    listener.onUpdate(info.getId(), info.getStatus(), info.getProgress(),
                            info.getDownloadedBytes(), info.getFileSize(), error);
                }
            }
        });
    }

    /**
     * Writes every request to the file when one is added, ends or is removed; progress is not
     * kept, since a download that had not ended starts again. Called under the sDownloads lock.
     */
    private static void writeDownloads() {
        try (Writer writer = Files.newBufferedWriter(sFile.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(new ArrayList<>(sDownloads.values()), writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + sFile, e);
        }
    }

    /**
     * Replaces the requests by those of the file, if there is one; the downloads that had not
     * ended are queued again from their start and added to the list. Called under the lock.
     */
    private static void readDownloads(List<Download> unfinished) {
        sDownloads.clear();
        if (!sFile.isFile()) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(sFile.toPath(), StandardCharsets.UTF_8)) {
            List<Download> downloads = GSON.fromJson(reader, new TypeToken<List<Download>>() { }.getType());
            for (Download download : downloads) {
                sDownloads.put(download.id, download);
                sNextId = Math.max(sNextId, download.id + 1);
                if (download.status == STATUS_QUEUED || download.status == STATUS_DOWNLOADING) {
                    download.status = STATUS_QUEUED;
                    download.downloadedBytes = 0;
                    unfinished.add(download);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + sFile, e);
        }
    }

    /** The state of one request; its fields change under the sDownloads lock. */
    private static class Download {
        final long id;
        final String url;
        final String filePath;
        volatile int status = STATUS_QUEUED;
        long downloadedBytes;
        long fileSize = -1;
        int error = NO_ERROR;

        Download(long id, String url, String filePath) {
            this.id = id;
            this.url = url;
            this.filePath = filePath;
        }

        int progress() {
            if (status == STATUS_DONE) {
                return 100;
            }
            return fileSize > 0 ? (int) (downloadedBytes * 100 / fileSize) : 0;
        }

        RequestInfo toRequestInfo() {
            return new RequestInfo(id, status, progress(), downloadedBytes, fileSize, filePath);
        }
    }
}
