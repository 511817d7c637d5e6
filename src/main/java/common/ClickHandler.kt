package common

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.map.LoadStationsJob
import app.map.StationsMapFragment
import com.mapbox.maps.CameraOptions
import kotlinx.coroutines.launch

/**
 * A view's click listener; kind tells which screen target is and what the click does there.
 * Kind 2: the map's zoom-in button; 3: its zoom-out button; 4: its compass, which turns the map
 * north up; 5: its refresh button, which syncs the rider (LoadStationsJob).
 */
class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val map = (target as StationsMapFragment).mapboxMapProvider
                map.setCamera(CameraOptions.Builder().zoom(map.cameraState.zoom + 1.0).build())
            }
            3 -> {
                val map = (target as StationsMapFragment).mapboxMapProvider
                map.setCamera(CameraOptions.Builder().zoom(map.cameraState.zoom - 1.0).build())
            }
            4 -> (target as StationsMapFragment).mapboxMapProvider.setCamera(CameraOptions.Builder().bearing(0.0).build())
            5 -> (target as StationsMapFragment).let { fragment ->
                fragment.viewLifecycleOwner.lifecycleScope.launch { LoadStationsJob(fragment.mapViewModel).run() }
            }
        }
    }
}
