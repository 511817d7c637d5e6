// Stand-in for the Mapbox Maps SDK's MapboxMap (not served here): holds the map's style, camera
// state and camera listeners, so the app's own map logic runs and a test can read them back. The
// style counts as loaded at once; nothing is drawn.
package com.mapbox.maps;

import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData;
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener;
import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    private final Style style;
    private CameraState cameraState;
    private final List<OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();

    public MapboxMap(MapInitOptions options) {
        style = options.getStyleUri() == null ? null : new Style(options.getStyleUri());
        cameraState = new CameraState(null, new EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0);
        if (options.getCameraOptions() != null) setCamera(options.getCameraOptions());
    }

    /** Calls onStyleLoaded with the map's style, if it has one. */
    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (style != null) onStyleLoaded.onStyleLoaded(style);
    }

    public CameraState getCameraState() { return cameraState; }

    /** The style, for the stand-in MapView to draw its images. */
    Style style() { return style; }

    /** Moves the camera: the options' unset values keep the current ones. */
    public void setCamera(CameraOptions options) {
        cameraState = new CameraState(
                options.getCenter() != null ? options.getCenter() : cameraState.getCenter(),
                options.getPadding() != null ? options.getPadding() : cameraState.getPadding(),
                options.getZoom() != null ? options.getZoom() : cameraState.getZoom(),
                options.getBearing() != null ? options.getBearing() : cameraState.getBearing());
        long now = System.currentTimeMillis();
        for (OnCameraChangeListener listener : new ArrayList<>(cameraChangeListeners)) {
            listener.onCameraChanged(new CameraChangedEventData(now, now));
        }
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.add(listener);
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.remove(listener);
    }
}
