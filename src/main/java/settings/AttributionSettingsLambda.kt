/*
 * Applied to an AttributionSettings, it pins the map's attribution button to the bottom-start
 * corner with a fixed bottom margin. The left margin is the default gap plus margin.
 */
package settings

import android.content.res.Resources
import android.view.Gravity.BOTTOM
import android.view.Gravity.START
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings
import kotlin.jvm.internal.Lambda
import no.talrebex.jalritia.R

// Places the map's attribution button (switchId 2) beside the logo, offset by margin.
class AttributionSettingsLambda(
    val resources: Resources,
    val margin: Float,
    val switchId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return (arg as AttributionSettings).run {
            position = BOTTOM + START
            marginBottom = resources.getDimension(R.dimen.max_gap_minus_5)
            // For example, a default_gap of 16 px and a margin of 40 give a left margin of 56.
            marginLeft = resources.getDimension(R.dimen.default_gap) + margin
        }
    }
}
