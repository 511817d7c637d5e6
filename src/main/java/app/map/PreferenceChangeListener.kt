package app.map

import android.content.SharedPreferences

/** Passes a changed superpowers switch to the map, as MapFragment reads them when its view is made. */
class PreferenceChangeListener(val fragment: StationsMapFragment) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        val mapViewModel = fragment.mapViewModel
        when (key) {
            "showStationPolygons" -> mapViewModel.showZones.value = sharedPreferences.getBoolean(key, false)
            "showCityLimitsPolygon" -> mapViewModel.showFrontCamera.value = sharedPreferences.getBoolean(key, false)
            "showUnlockDiagnostics" -> mapViewModel.diagnosticsState.value = sharedPreferences.getBoolean(key, false)
        }
    }
}
