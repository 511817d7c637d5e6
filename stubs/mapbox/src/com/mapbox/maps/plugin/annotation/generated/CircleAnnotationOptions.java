// Stand-in for the Mapbox Maps SDK's CircleAnnotationOptions (not served here): holds a circle
// marker's point and colours, so the app's own map logic runs and a test can read them back.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.Point;

public class CircleAnnotationOptions {
    private Point point;
    private String circleColor;
    private Double circleRadius;
    private Double circleStrokeWidth;
    private String circleStrokeColor;

    public CircleAnnotationOptions withPoint(Point point) { this.point = point; return this; }

    public CircleAnnotationOptions withCircleColor(String circleColor) { this.circleColor = circleColor; return this; }

    public CircleAnnotationOptions withCircleRadius(double circleRadius) { this.circleRadius = circleRadius; return this; }

    public CircleAnnotationOptions withCircleStrokeWidth(double circleStrokeWidth) { this.circleStrokeWidth = circleStrokeWidth; return this; }

    public CircleAnnotationOptions withCircleStrokeColor(String circleStrokeColor) { this.circleStrokeColor = circleStrokeColor; return this; }

    public Point getPoint() { return point; }

    public String getCircleColor() { return circleColor; }

    public Double getCircleRadius() { return circleRadius; }

    public Double getCircleStrokeWidth() { return circleStrokeWidth; }

    public String getCircleStrokeColor() { return circleStrokeColor; }
}
