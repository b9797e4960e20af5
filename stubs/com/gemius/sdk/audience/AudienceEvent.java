/* Stand-in for Gemius' AudienceEvent (not served by any registry): the page-view event the app
 * builds and sends. */
package com.gemius.sdk.audience;

import android.content.Context;

public class AudienceEvent extends BaseEvent {

    private final Context mContext;

    public AudienceEvent(Context context) {
        mContext = context;
    }
}
