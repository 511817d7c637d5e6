// Stand-in for RecordUtils of Mapbox's bindgen (com.mapbox.bindgen, not served here): holds the
// field-to-text step of the SDK's record toString methods, so the app's own logic runs.
package com.mapbox.bindgen;

public final class RecordUtils {
    private RecordUtils() {}

    public static String fieldToString(Object field) {
        return String.valueOf(field);
    }
}
