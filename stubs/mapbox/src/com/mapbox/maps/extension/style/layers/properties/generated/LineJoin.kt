// Stand-in for the Mapbox Maps SDK's LineJoin (not served here): holds the join the app uses, with
// its style value, so the app's own logic runs.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class LineJoin(val value: String) {
    ROUND("round"),
}
