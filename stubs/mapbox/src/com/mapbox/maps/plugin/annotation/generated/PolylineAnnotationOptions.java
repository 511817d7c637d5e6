// Stand-in for the Mapbox Maps SDK's PolylineAnnotationOptions (not served here): holds a line's
// points and look, so the app's own map logic runs and a test can read them back.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin;
import java.util.List;

public class PolylineAnnotationOptions {
    private List<Point> points;
    private String lineColor;
    private Double lineWidth;
    private LineJoin lineJoin;

    public PolylineAnnotationOptions withPoints(List<Point> points) { this.points = points; return this; }

    public PolylineAnnotationOptions withLineColor(String lineColor) { this.lineColor = lineColor; return this; }

    public PolylineAnnotationOptions withLineWidth(double lineWidth) { this.lineWidth = lineWidth; return this; }

    public PolylineAnnotationOptions withLineJoin(LineJoin lineJoin) { this.lineJoin = lineJoin; return this; }

    public List<Point> getPoints() { return points; }

    public String getLineColor() { return lineColor; }

    public Double getLineWidth() { return lineWidth; }

    public LineJoin getLineJoin() { return lineJoin; }
}
