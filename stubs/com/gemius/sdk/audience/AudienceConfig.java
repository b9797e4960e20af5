/* Stand-in for Gemius' AudienceConfig (not served by any registry): holds the hit collector host
 * and script identifier; nothing is sent there. */
package com.gemius.sdk.audience;

public class AudienceConfig {

    private static final AudienceConfig sSingleton = new AudienceConfig();

    private String mHitCollectorHost;
    private String mScriptIdentifier;

    public static AudienceConfig getSingleton() {
        return sSingleton;
    }

    public void setHitCollectorHost(String hitCollectorHost) {
        mHitCollectorHost = hitCollectorHost;
    }

    public void setScriptIdentifier(String scriptIdentifier) {
        mScriptIdentifier = scriptIdentifier;
    }
}
