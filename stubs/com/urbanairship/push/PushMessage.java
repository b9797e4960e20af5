/* Stand-in for Urban Airship's PushMessage (not served by any registry): a received push, holding
 * the bundle of its key/value pairs. */
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {

    private final Bundle mPushBundle;

    public PushMessage(Bundle pushBundle) {
        mPushBundle = pushBundle;
    }

    public Bundle getPushBundle() {
        return mPushBundle;
    }
}
