// Stand-in for Bugfender's SDK (not served here): holds the app key and the device strings the app
// sets, in memory, so the app's own logic runs and a test can read them back. Sends nothing.
package com.bugfender.sdk;

import android.content.Context;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Bugfender {
    private static String appKey;
    private static final Map<String, String> deviceStrings = Collections.synchronizedMap(new LinkedHashMap<>());

    private Bugfender() {}

    public static void init(Context context, String appKey, boolean printToLogcat) {
        Bugfender.appKey = appKey;
    }

    public static void setDeviceString(String key, String value) {
        deviceStrings.put(key, value);
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Map<String, String> getDeviceStrings() {
        return Collections.unmodifiableMap(deviceStrings);
    }
}
