package common

import android.view.View
import app.map.StationsMapFragment
import com.mapbox.maps.CameraOptions

/**
 * A view's click listener; kind tells which screen target is and what the click does there.
 * Kind 3: the map's zoom-out button.
 */
class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                val map = (target as StationsMapFragment).mapboxMapProvider
                map.setCamera(CameraOptions.Builder().zoom(map.cameraState.zoom - 1.0).build())
            }
        }
    }
}
