/*
 * Defines the app's vehicle categories with their map icons and localised names, and maps them to
 * and from the GraphQL category enum. UNKNOWN absorbs any remote value the app does not recognise
 * and maps back to the enum's UNKNOWN__ fallback. An unrecognised value therefore ends as
 * UNKNOWN__ after a round trip.
 */
package no.talrebex.jalritia.model

import no.talrebex.jalritia.R
import app.jalritia.state.ResourcesProvider
import no.talrebex.jalritia.type.VehicleCategory2
import no.talrebex.jalritia.type.VehicleCategory2 as RemoteVehicleCategoryType

enum class VehicleCategory {
    BIKE,
    EBIKE,
    SCOOTER,
    EBIKE_WITH_CHILDSEAT,
    UNKNOWN
    ;

    /**
     * UNKNOWN has no drawable and yields 0, so callers must handle a zero id.
     */
    val icon: Int
        get() = when (this) {
            BIKE -> R.drawable.mappable_regular
            EBIKE -> R.drawable.mappable_electric
            EBIKE_WITH_CHILDSEAT -> R.drawable.mappable_cargo
            SCOOTER -> R.drawable.mappable_scooter
            else -> 0
        }

    /**
     * UNKNOWN gets no string resource and returns an empty string. The other categories are looked
     * up through the provider with the arguments 1 and false.
     */
    fun getLocalisedName(resourcesProvider: ResourcesProvider): String {
        return when (this) {
            BIKE -> R.string.vehicle_category_name_bike
            EBIKE -> R.string.vehicle_category_name_ebike
            EBIKE_WITH_CHILDSEAT -> R.string.vehicle_category_name_ebike_with_childseat
            SCOOTER -> R.string.vehicle_category_name_scooter
            else -> null
        }?.let { resId ->
            resourcesProvider.getString(resId, 1, false)
        } ?: ""
    }

    companion object {
        /**
         * Null and any unlisted remote value, including UNKNOWN__, map to UNKNOWN.
         */
        fun fromRemote(category: VehicleCategory2?): VehicleCategory {
            return when (category) {
                VehicleCategory2.bike -> BIKE
                VehicleCategory2.ebike -> EBIKE
                VehicleCategory2.scooter -> SCOOTER
                VehicleCategory2.ebike_with_childseat -> EBIKE_WITH_CHILDSEAT
                else -> UNKNOWN
            }
        }

        fun toRemote(vehicleCategory: VehicleCategory): VehicleCategory2 {
            // Only UNKNOWN reaches the else branch, since every other constant is listed.
            return when (vehicleCategory) {
                BIKE -> VehicleCategory2.bike
                EBIKE -> VehicleCategory2.ebike
                SCOOTER -> VehicleCategory2.scooter
                EBIKE_WITH_CHILDSEAT -> VehicleCategory2.ebike_with_childseat
                else -> VehicleCategory2.UNKNOWN__
            }
        }

        /**
         * The alias names the same VehicleCategory2 type, so this returns exactly what toRemote
         * returns.
         */
        fun toRemoteCategoryType(vehicleCategory: VehicleCategory): RemoteVehicleCategoryType {
            return when (vehicleCategory) {
                BIKE -> RemoteVehicleCategoryType.bike
                EBIKE -> RemoteVehicleCategoryType.ebike
                SCOOTER -> RemoteVehicleCategoryType.scooter
                EBIKE_WITH_CHILDSEAT -> RemoteVehicleCategoryType.ebike_with_childseat
                else -> RemoteVehicleCategoryType.UNKNOWN__
            }
        }
    }
}
