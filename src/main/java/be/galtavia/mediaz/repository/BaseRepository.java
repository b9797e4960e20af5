/*
 * Base for repositories that share one OkHttp response cache, which subclasses can empty.
 */
package be.galtavia.mediaz.repository;

import okhttp3.Cache;

public class BaseRepository {
    private Cache mRetrofitCache;

    public BaseRepository(Cache retrofitCache) {
        mRetrofitCache = retrofitCache;
    }

    /**
     * Reports failure as false instead of throwing; evictAll can throw an IOException.
     */
    protected boolean clearRetrofitCache() {
        boolean worked = true;
        try {
            mRetrofitCache.evictAll();
        } catch (Exception e) {
            worked = false;
        }
        return worked;
    }
}
