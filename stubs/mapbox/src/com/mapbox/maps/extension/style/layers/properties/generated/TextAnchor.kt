// Stand-in for the Mapbox Maps SDK's TextAnchor (not served here): holds the anchors the app uses,
// with their style values, so the app's own logic runs.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class TextAnchor(val value: String) {
    CENTER("center"),
    BOTTOM("bottom"),
}
