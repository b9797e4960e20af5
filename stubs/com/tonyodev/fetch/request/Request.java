/* Replacement of the Fetch 1.x download library (com.tonyodev.fetch, not served by any registry):
 * a download request, the URL to fetch and the folder and file name to write it to. */
package com.tonyodev.fetch.request;

import java.io.File;

public class Request {

    private final String mUrl;
    private final String mFilePath;

    public Request(String url, String dir, String fileName) {
        mUrl = url;
        mFilePath = (dir == null || fileName == null) ? null : new File(dir, fileName).getAbsolutePath();
    }

    public String getUrl() {
        return mUrl;
    }

    public String getFilePath() {
        return mFilePath;
    }
}
