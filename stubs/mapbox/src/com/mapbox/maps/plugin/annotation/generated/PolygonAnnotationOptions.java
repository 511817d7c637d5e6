// Stand-in for the Mapbox Maps SDK's PolygonAnnotationOptions (not served here): holds a
// polygon's rings and colours, so the app's own map logic runs and a test can read them back.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.Point;
import java.util.List;

public class PolygonAnnotationOptions {
    private List<List<Point>> points;
    private String fillColor;
    private String fillOutlineColor;

    public PolygonAnnotationOptions withPoints(List<List<Point>> points) { this.points = points; return this; }

    public PolygonAnnotationOptions withFillColor(String fillColor) { this.fillColor = fillColor; return this; }

    public PolygonAnnotationOptions withFillOutlineColor(String fillOutlineColor) { this.fillOutlineColor = fillOutlineColor; return this; }

    public List<List<Point>> getPoints() { return points; }

    public String getFillColor() { return fillColor; }

    public String getFillOutlineColor() { return fillOutlineColor; }
}
