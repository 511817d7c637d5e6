package app.map

import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.OnCircleAnnotationClickListener

/** A tap on a station's small circle (shown while the details card is up) selects that station. */
class PolygonClickListener(val fragment: StationsMapFragment) : OnCircleAnnotationClickListener {
    override fun onAnnotationClick(annotation: CircleAnnotation): Boolean =
        fragment.mapViewModel.onStationMarkerClick(annotation.point)
}
