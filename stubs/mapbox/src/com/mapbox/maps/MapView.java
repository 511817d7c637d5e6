// Stand-in for the Mapbox Maps SDK's MapView (not served here): an empty view that holds its
// MapboxMap and its plugins (logo, compass, attribution, scale bar, gestures, annotations), so the
// app's own map logic runs and a test can read them back. It draws only a plain ground and each
// point annotation as a dot with its label (or as its icon, when the style holds the icon's
// image), placed by Web Mercator around the camera.
package com.mapbox.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.AnnotationPlugin;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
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
        setWillNotDraw(false);
    }

    private static final int[] MARKER_COLORS = {0xFF1565C0, 0xFFE65100, 0xFF6A1B9A};

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE8EFE0);
        if (!(plugins.get("MAPBOX_ANNOTATION_PLUGIN_ID") instanceof AnnotationPlugin plugin)) return;
        CameraState camera = mapboxMap.getCameraState();
        float density = getResources().getDisplayMetrics().density;
        double worldSize = 256 * Math.pow(2, camera.getZoom()) * density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        int managerIndex = 0;
        for (Object manager : plugin.getManagers()) {
            for (Object annotation : ((com.mapbox.maps.plugin.annotation.AnnotationManager<?, ?, ?>) manager).getAnnotations()) {
                if (!(annotation instanceof PointAnnotation marker)) continue;
                float x = getWidth() / 2f + (float) ((mercatorX(marker.getPoint()) - mercatorX(camera.getCenter())) * worldSize);
                float y = getHeight() / 2f + (float) ((mercatorY(marker.getPoint()) - mercatorY(camera.getCenter())) * worldSize);
                android.graphics.Bitmap icon = marker.getIconImage() == null || mapboxMap.style() == null
                        ? null : mapboxMap.style().getStyleImage(marker.getIconImage());
                paint.setColor(MARKER_COLORS[managerIndex % MARKER_COLORS.length]);
                if (icon != null) canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
                else canvas.drawCircle(x, y, 14 * density, paint);
                paint.setColor(0xFFFFFFFF);
                if (marker.getTextField() != null) canvas.drawText(marker.getTextField(), x, y + 4 * density, paint);
            }
            managerIndex++;
        }
    }

    private static double mercatorX(Point point) { return (point.longitude() + 180) / 360; }

    private static double mercatorY(Point point) {
        double sin = Math.sin(Math.toRadians(point.latitude()));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public MapboxMap getMapboxMap() { return mapboxMap; }

    /** The plugin kept under id, made by create the first time it is asked for. */
    @SuppressWarnings("unchecked")
    public <T> T getPlugin(String id, Supplier<T> create) {
        return (T) plugins.computeIfAbsent(id, key -> create.get());
    }
}
