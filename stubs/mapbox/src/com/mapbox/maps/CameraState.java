// Stand-in for the Mapbox Maps SDK's CameraState (not served here): holds where the map's camera
// is, so the app's own logic runs and a test can read it back.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public final class CameraState {
    private final Point center;
    private final EdgeInsets padding;
    private final double zoom;
    private final double bearing;

    public CameraState(Point center, EdgeInsets padding, double zoom) {
        this(center, padding, zoom, 0.0);
    }

    public CameraState(Point center, EdgeInsets padding, double zoom, double bearing) {
        this.center = center;
        this.padding = padding;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    public Point getCenter() { return center; }

    public EdgeInsets getPadding() { return padding; }

    public double getZoom() { return zoom; }

    public double getBearing() { return bearing; }
}
