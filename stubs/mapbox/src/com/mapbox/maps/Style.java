// Stand-in for the Mapbox Maps SDK's Style (not served here): holds the style's URI and the images
// the app adds to it, so the app's own logic runs and a test can read them back. Nothing is drawn.
package com.mapbox.maps;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.Map;

public final class Style {
    public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11";

    private final String styleURI;
    private final Map<String, Bitmap> images = new HashMap<>();

    public Style(String styleURI) {
        this.styleURI = styleURI;
    }

    public String getStyleURI() { return styleURI; }

    /** The image added under imageId, or null when there is none. */
    public Bitmap getStyleImage(String imageId) {
        return images.get(imageId);
    }

    public void addImage(String imageId, Bitmap bitmap) {
        images.put(imageId, bitmap);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
