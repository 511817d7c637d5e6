package state

import android.location.Location
import com.mapbox.geojson.Point

/**
 * The distance between two points on the earth in whole metres.
 */
fun distanceBetween(from: Point, to: Point): Int {
    val results = FloatArray(1)
    Location.distanceBetween(from.latitude(), from.longitude(), to.latitude(), to.longitude(), results)
    return results[0].toInt()
}
