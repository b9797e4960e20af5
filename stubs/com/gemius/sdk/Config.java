/* Stand-in for Gemius' Config (not served by any registry): keeps the app info and whether the
 * other Gemius stand-ins log what they would send. */
package com.gemius.sdk;

public class Config {

    private static String sAppName;
    private static String sAppVersion;
    private static boolean sLoggingEnabled;

    public static void setAppInfo(String appName, String appVersion) {
        sAppName = appName;
        sAppVersion = appVersion;
    }

    public static void setLoggingEnabled(boolean enabled) {
        sLoggingEnabled = enabled;
    }

    public static boolean isLoggingEnabled() {
        return sLoggingEnabled;
    }
}
