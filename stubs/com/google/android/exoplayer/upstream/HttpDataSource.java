/* Stand-in for ExoPlayer 1.x's HttpDataSource (bundled with JW Player, not served by any registry):
 * only the name of its exception class is used, to recognise HTTP stream errors in messages. */
package com.google.android.exoplayer.upstream;

import java.io.IOException;

public interface HttpDataSource {

    class HttpDataSourceException extends IOException {
    }
}
