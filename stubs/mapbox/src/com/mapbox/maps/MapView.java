// Stand-in for the Mapbox Maps SDK's MapView (not served here): an empty view that holds its
// MapboxMap and its plugins (logo, compass, attribution, scale bar, gestures, annotations), so the
// app's own map logic runs and a test can read them back. Nothing is drawn.
package com.mapbox.maps;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap;
    private final Map<String, Object> plugins = new HashMap<>();

    public MapView(Context context, MapInitOptions mapInitOptions) {
        super(context);
        mapboxMap = new MapboxMap(mapInitOptions);
    }

    public MapboxMap getMapboxMap() { return mapboxMap; }

    /** The plugin kept under id, made by create the first time it is asked for. */
    @SuppressWarnings("unchecked")
    public <T> T getPlugin(String id, Supplier<T> create) {
        return (T) plugins.computeIfAbsent(id, key -> create.get());
    }
}
