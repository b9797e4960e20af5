/* Stand-in for Gemius' BaseEvent (not served by any registry): an audience event with its type and
 * extra parameters; sendEvent only logs it when Config logging is on. */
package com.gemius.sdk.audience;

import android.util.Log;

import com.gemius.sdk.Config;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseEvent {

    public enum EventType {
        FULL_PAGEVIEW
    }

    private EventType mEventType;
    private final Map<String, String> mExtraParameters = new LinkedHashMap<>();

    public void setEventType(EventType eventType) {
        mEventType = eventType;
    }

    public void addExtraParameter(String key, String value) {
        mExtraParameters.put(key, value);
    }

    public void sendEvent() {
        if (Config.isLoggingEnabled()) {
            Log.d("Gemius", "event " + mEventType + " " + mExtraParameters);
        }
    }
}
