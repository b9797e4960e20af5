/* Replacement of the Fetch 1.x download library (com.tonyodev.fetch, not served by any registry):
 * the listener that com.tonyodev.fetch.Fetch calls on the main thread whenever a download changes
 * state or makes progress. */
package com.tonyodev.fetch.listener;

public interface FetchListener {

    /**
     * @param status one of Fetch.STATUS_*
     * @param progress 0 to 100
     * @param error -1, or what made the download fail: its HTTP code, or 0 for a connection or file error
     */
    void onUpdate(long id, int status, int progress, long downloadedBytes, long fileSize, int error);
}
