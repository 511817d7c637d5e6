package app.map

import androidx.activity.result.ActivityResultCallback

/**
 * The map's activity results: kind 0 the location permission answer, which is read again from the
 * system; kind 1 the browser, which gives nothing back.
 */
class ActivityResultHandler<O>(val fragment: StationsMapFragment, val kind: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        if (kind == 0) {
            fragment.locationViewModel.checkLocationPermission()
        }
    }
}
