/* Replacement of the Fetch 1.x download library (com.tonyodev.fetch, not served by any registry):
 * a snapshot of one download kept by com.tonyodev.fetch.Fetch (its id, status, progress and file). */
package com.tonyodev.fetch.request;

public class RequestInfo {

    private final long mId;
    private final int mStatus;
    private final int mProgress;
    private final long mDownloadedBytes;
    private final long mFileSize;
    private final String mFilePath;

    public RequestInfo(long id, int status, int progress, long downloadedBytes, long fileSize, String filePath) {
        mId = id;
        mStatus = status;
        mProgress = progress;
        mDownloadedBytes = downloadedBytes;
        mFileSize = fileSize;
        mFilePath = filePath;
    }

    public long getId() {
        return mId;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getProgress() {
        return mProgress;
    }

    public long getDownloadedBytes() {
        return mDownloadedBytes;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public String getFilePath() {
        return mFilePath;
    }
}
