package app.map

import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

/**
 * A tap on a map icon: kind 0 a station's, which selects that station; kind 1 a vehicle's, which
 * selects the vehicle standing at the icon's point. False when nothing is there.
 */
class AnnotationClickListener(val fragment: StationsMapFragment, val kind: Int) : OnPointAnnotationClickListener {
    override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
        val mapViewModel = fragment.mapViewModel
        if (kind == 0) {
            return mapViewModel.onStationMarkerClick(annotation.point)
        }
        val vehicle = mapViewModel.vehicles.value?.firstOrNull { it.location?.coordinate?.asPoint() == annotation.point }
            ?: return false
        mapViewModel.selectVehicle(vehicle.id)
        return true
    }
}
