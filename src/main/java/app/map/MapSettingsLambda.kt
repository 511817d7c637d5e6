/*
 * Bundles several one-argument callbacks in one class. Some switch Mapbox location and scale bar
 * settings in place, and others read a server feature toggle or a reserved vehicle id. switchId
 * picks the branch, and the companion holds one shared instance per branch.
 */
package app.map

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings
import kotlin.jvm.internal.Lambda
import no.talrebex.jalritia.model.ServerFeatureToggles
import no.talrebex.jalritia.model.User

// One class for several callbacks; switchId picks the one this instance runs.
class MapSettingsLambda(
    arity: Int,
    val switchId: Int
) : Lambda<Any?>(arity), (Any?) -> Any? {
    companion object {
        val disableLocationPuck = MapSettingsLambda(1, 0)
        val enableLocationPuck = MapSettingsLambda(1, 1)
        val disableScaleBar = MapSettingsLambda(1, 2)

        val freeFloatingToggle = MapSettingsLambda(1, 3)
        val systemBoundaryToggle = MapSettingsLambda(1, 4)
        val qrCodeScanToggle = MapSettingsLambda(1, 5)

        /**
         * Id 6 has no branch of its own and lands in else, which yields null when the user,
         * reservation or vehicle is null.
         */
        val reservedVehicleId = MapSettingsLambda(1, 6)
    }

    override fun invoke(arg: Any?): Any? {
        return when(switchId) {
            0 -> {
                (arg as LocationComponentSettings).enabled = false
            }
            // Unlike id 0, this also turns pulsing on along with the puck.
            1 -> {
                (arg as LocationComponentSettings).run {
                    enabled = true
                    this.pulsingEnabled = true
                }
            }
            2 -> {
                (arg as ScaleBarSettings).enabled = false
            }
            3 -> return (arg as ServerFeatureToggles).freeFloatingEnabled
            4 -> return (arg as ServerFeatureToggles).showSystemBoundaryEnabled
            5 -> return (arg as ServerFeatureToggles).standaloneQrCodeScanEnabled
            else -> return (arg as User?)?.vehicleReservation?.vehicle?.id
        }
    }
}
