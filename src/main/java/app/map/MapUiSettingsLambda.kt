/*
 * Positions Mapbox overlay widgets, putting the logo in the bottom-start corner and the compass in
 * the top-end corner, each with margins read from dimension resources.
 */
package app.map

import android.content.res.Resources
import android.view.Gravity.BOTTOM
import android.view.Gravity.END
import android.view.Gravity.START
import android.view.Gravity.TOP
import com.mapbox.maps.plugin.compass.generated.CompassSettings
import com.mapbox.maps.plugin.logo.generated.LogoSettings
import kotlin.jvm.internal.Lambda
import no.talrebex.jalritia.R

// Places the map logo (switchId 0) or the compass (any other id).
class MapUiSettingsLambda(
    val resources: Resources,
    val switchId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when(switchId) {
            0 -> (arg as LogoSettings).run {
                // The Gravity constants share no bits, so adding them gives the same value as
                // or-ing them.
                position = BOTTOM + START
                // getDimension converts the dimension resource to pixels for the current display,
                // as a float.
                marginBottom = resources.getDimension(R.dimen.max_gap_minus_5)
                marginLeft = resources.getDimension(R.dimen.default_gap)
            }
            else -> (arg as CompassSettings).run {
                position = TOP + END
                marginTop = resources.getDimension(R.dimen.max_gap_plus_5)
                marginRight = resources.getDimension(R.dimen.max_gap_plus_4)
            }
        }
    }
}
