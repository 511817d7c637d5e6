package app.map

import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager

/**
 * Once the map's style is loaded: the annotation managers, lowest layer first (polygons, the
 * boundary line, station circles, station icons, vehicles), their click listeners, then the view
 * model is told, so it builds the markers.
 */
class StyleLoadedListener(val kind: Int, val fragment: StationsMapFragment) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        fragment.mapStyle = style
        val annotations = fragment.mapView.annotations
        fragment.polygonAnnotationManager = annotations.createPolygonAnnotationManager()
        fragment.polylineAnnotationManager = annotations.createPolylineAnnotationManager()
        fragment.circleAnnotationManager = annotations.createCircleAnnotationManager().also {
            it.addClickListener(fragment.polygonClickListener)
        }
        fragment.pointAnnotationManager = annotations.createPointAnnotationManager().also {
            it.addClickListener(fragment.pointClickListener)
        }
        fragment.stationPointAnnotationManager = annotations.createPointAnnotationManager().also {
            it.addClickListener(fragment.polylineClickListener)
        }
        fragment.mapboxMapProvider.addOnCameraChangeListener(fragment.cameraChangeListener)
        fragment.mapViewModel.isMapStyleReady.value = true
    }
}
