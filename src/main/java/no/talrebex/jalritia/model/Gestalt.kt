/*
 * Turns a message key that does not depend on the vehicle into an Android string resource id
 * chosen by the sharing kind, and then into text. A Gestalt holds one GestaltType for its whole
 * life. form calls translationIdToStringRes, which sends the key to one of two exhaustive tables
 * and passes the resulting id to a ResourcesProvider. The companion maps the server's SystemType
 * onto a GestaltType and supplies a bike-sharing default, so an instance can be built from
 * default() or from the GestaltType that from returns.
 */
package no.talrebex.jalritia.model

import timber.log.Timber
import no.talrebex.jalritia.R
import app.graphql.type.SystemType
import app.jalritia.state.ResourcesProvider

/**
 * gestaltType is fixed at construction and is the only state, so every lookup on an instance uses
 * the same table; switching kind means creating a new Gestalt.
 */
class Gestalt(private val gestaltType: GestaltType) {
    /**
     * Each value selects one of the two private tables in translationIdToStringRes; adding a value
     * leaves that when non-exhaustive, and the code will not compile until a branch and a table
     * are added.
     */
    enum class GestaltType {
        BIKESHARING,
        SCOOTERSHARING
    }

    /**
     * Keys name a message role, not a text. Every key must appear in both translationForBike and
     * translationForScooter, because both are exhaustive when expressions with no else branch; a
     * new key fails to compile until both tables map it.
     */
    enum class TranslationId {
        TERMS_RESPONSIBILITY_FOR_THE_VEHICLE_TITLE,
        TERMS_RESPONSIBILITY_FOR_THE_VEHICLE_EXPLANATION,
        LOCATION_TO_UNLOCK_EXPLANATION,
        LOCATION_TO_UNLOCK_SHORT_EXPLANATION,
        LOCATION_TO_LOCK_SHORT_EXPLANATION,
        LOCATION_PERMISSION_REQUIRED_EXPLANATION,
        LOCATION_PERMISSION_DENIED_EXPLANATION,
        MISSING_SUBSCRIPTION_TO_UNLOCK_VEHICLE,
        UNLOCK_VEHICLE,
        TALKING_TO_VEHICLE,
        SELECTING_VEHICLE,
        UNLOCK_PICKUP_VEHICLE_FROM_DOCK,
        UNLOCK_PICKUP_NAMED_VEHICLE, UNLOCK_GO_TO_DOCK_AND_PRESS_BUTTON, UNLOCK_VEHICLE_BY_HOLDING_THE_BUTTON,
        TRIP_ERROR_POLL_FAILURE,
        TRIP_ERROR_UNLOCK_FAILED_PLEASE_RETRY,
        TRIP_YOU_HAVE_A_VEHICLE,
        TRIP_RIDING_FOR_SOME_TIME,
        TRIP_LOCK_WHEN_LOCK_IS_READY,
        TRIP_LOCK_THE_VEHICLE,
        TRIP_VEHICLE_RETURNED,
        PAUSE_GUIDE_INTRO_BULLET,
        PAUSE_GUIDE_STILL_RESPONSIBLE_BULLET,
        PAUSE_GUIDE_TIME_LIMIT_BULLET,
        VERIFYING_VEHICLE_LOCATION,
        TRIP_WILL_BE_PAUSED_IF_OUTSIDE_GEOFENCE,
        /**
         * The trailing comma after the last key is allowed in Kotlin enums, so new keys can be
         * appended here without editing the previous entry.
         */
        PLATFORM_ERROR_COOLOFF_PERIOD, RESERVATION_COOLOFF_PERIOD, PLATFORM_ERROR_MAX_VEHICLES_COUNT_REACHED, PLATFORM_ERROR_VEHICLE_NO_LONGER_AVAILABLE, PLATFORM_ERROR_NO_AVAILABLE_VEHICLES, PROFILE_PENALTIES_WARNING_DESCRIPTION, PROFILE_SUBSCRIPTION_VALID_FROM_FIRST_VEHICLE_UNLOCK, MUST_BE_NEAR_VEHICLE_TO_UNLOCK, RESERVATION_PICK_UP_VEHICLE_BEFORE, RESERVATION_PICK_UP_VEHICLE_FROM_STATION_BEFORE,
    }

    /**
     * Resolves the key in two steps: translationIdToStringRes picks the resource id for this
     * instance's type, then resourcesProvider reads it with an empty argument array, so no format
     * arguments are supplied. For example, UNLOCK_VEHICLE on a SCOOTERSHARING instance reads
     * R.string.unlock_vehicle, and on a BIKESHARING instance it reads R.string.unlock_bike.
     */
    fun form(resourcesProvider: ResourcesProvider, id: TranslationId): String {
        val stringRes = translationIdToStringRes(id)
        return resourcesProvider.getString(args = arrayOf(), resourceId = stringRes)
    }

    /**
     * Returns the raw resource id that form then reads; the result depends only on gestaltType and
     * id, with no other state and no side effects.
     */
    fun translationIdToStringRes(id: TranslationId): Int {
        return when (gestaltType) {
            GestaltType.BIKESHARING -> translationForBike(id)
            GestaltType.SCOOTERSHARING -> translationForScooter(id)
        }
    }

    /**
     * Bike table. Resource names here follow no single pattern: some keys use bike-named resources
     * (UNLOCK_VEHICLE to unlock_bike), while others, such as VERIFYING_VEHICLE_LOCATION, use a
     * generic name whose scooter counterpart adds _mev.
     */
    private fun translationForBike(id: TranslationId): Int {
        return when (id) {
            TranslationId.TERMS_RESPONSIBILITY_FOR_THE_VEHICLE_TITLE -> R.string.taxes_subtitle
            TranslationId.TERMS_RESPONSIBILITY_FOR_THE_VEHICLE_EXPLANATION -> R.string.taxes_paragraph_4
            TranslationId.LOCATION_TO_UNLOCK_EXPLANATION -> R.string.need_location_explanation
            TranslationId.LOCATION_TO_UNLOCK_SHORT_EXPLANATION -> R.string.location_explanation
            TranslationId.LOCATION_TO_LOCK_SHORT_EXPLANATION -> R.string.to_lock_short_location_explanation
            TranslationId.LOCATION_PERMISSION_REQUIRED_EXPLANATION -> R.string.we_cannot_find_a_bike
            TranslationId.LOCATION_PERMISSION_DENIED_EXPLANATION -> R.string.unable_to_start_trip_without_location
            TranslationId.MISSING_SUBSCRIPTION_TO_UNLOCK_VEHICLE -> R.string.unable_to_start_trip_without_terms_accepted
            TranslationId.UNLOCK_VEHICLE -> R.string.unlock_bike
            TranslationId.TALKING_TO_VEHICLE -> R.string.vehicle_operation_talking_to_bike
            TranslationId.SELECTING_VEHICLE -> R.string.vehicle_operation_select_bike
            TranslationId.UNLOCK_PICKUP_VEHICLE_FROM_DOCK -> R.string.unlock_procedure_dock
            TranslationId.UNLOCK_PICKUP_NAMED_VEHICLE -> R.string.unlock_procedure_docked
            TranslationId.UNLOCK_GO_TO_DOCK_AND_PRESS_BUTTON -> R.string.unlock_procedure_broken_free
            TranslationId.UNLOCK_VEHICLE_BY_HOLDING_THE_BUTTON -> R.string.hold_the_button_on_bike_to_unlock
            TranslationId.TRIP_ERROR_POLL_FAILURE -> R.string.unable_to_unlock_poll
            TranslationId.TRIP_ERROR_UNLOCK_FAILED_PLEASE_RETRY -> R.string.unable_to_unlock
            TranslationId.TRIP_YOU_HAVE_A_VEHICLE -> R.string.bike_unlocked
            TranslationId.TRIP_RIDING_FOR_SOME_TIME -> R.string.ride
            TranslationId.TRIP_LOCK_WHEN_LOCK_IS_READY -> R.string.unlock_bike_to_lock_it
            TranslationId.TRIP_LOCK_THE_VEHICLE -> R.string.return_procedure
            TranslationId.TRIP_VEHICLE_RETURNED -> R.string.bike_returned
            TranslationId.PAUSE_GUIDE_INTRO_BULLET -> R.string.pause_guide_bike_parked
            TranslationId.PAUSE_GUIDE_STILL_RESPONSIBLE_BULLET -> R.string.pause_responsible_for_bike
            TranslationId.PAUSE_GUIDE_TIME_LIMIT_BULLET -> R.string.pause_guide_time_limit_bike
            TranslationId.VERIFYING_VEHICLE_LOCATION -> R.string.verifying_vehicle_location
            TranslationId.TRIP_WILL_BE_PAUSED_IF_OUTSIDE_GEOFENCE -> R.string.will_be_paused_outside_geofence
            TranslationId.PLATFORM_ERROR_COOLOFF_PERIOD -> R.string.platformerror_cooloff_period
            TranslationId.RESERVATION_COOLOFF_PERIOD -> R.string.reservation_cooloff_period
            TranslationId.PLATFORM_ERROR_MAX_VEHICLES_COUNT_REACHED -> R.string.platformerror_maximum_vehicles_count_reached
            TranslationId.PLATFORM_ERROR_VEHICLE_NO_LONGER_AVAILABLE -> R.string.platformerror_vehicle_no_longer_available
            TranslationId.PLATFORM_ERROR_NO_AVAILABLE_VEHICLES -> R.string.platformerror_no_available_vehicles
            TranslationId.PROFILE_PENALTIES_WARNING_DESCRIPTION -> R.string.profile_penalties_warning_description
            TranslationId.PROFILE_SUBSCRIPTION_VALID_FROM_FIRST_VEHICLE_UNLOCK -> R.string.profile_subscription_valid_from_first_vehicle_unlock
            TranslationId.MUST_BE_NEAR_VEHICLE_TO_UNLOCK -> R.string.must_be_near_vehicle_to_unlock
            TranslationId.RESERVATION_PICK_UP_VEHICLE_BEFORE -> R.string.reservation_pick_up_vehicle_before
            TranslationId.RESERVATION_PICK_UP_VEHICLE_FROM_STATION_BEFORE -> R.string.reservation_pick_up_vehicle_from_station_before
        }
    }



    /**
     * Scooter table, parallel to translationForBike key for key. Most entries append _mev to the
     * bike resource name, but several do not (UNLOCK_VEHICLE to unlock_vehicle,
     * UNLOCK_PICKUP_NAMED_VEHICLE to unlock_procedure_named, TRIP_YOU_HAVE_A_VEHICLE to
     * vehicle_unlocked, and PLATFORM_ERROR_NO_AVAILABLE_VEHICLES, which also adds _description).
     * Entries therefore cannot be derived mechanically from the bike table and must be edited one
     * by one.
     */
    private fun translationForScooter(id: TranslationId): Int {
        return when (id) {
            TranslationId.TERMS_RESPONSIBILITY_FOR_THE_VEHICLE_TITLE -> R.string.taxes_subtitle_mev
            TranslationId.TERMS_RESPONSIBILITY_FOR_THE_VEHICLE_EXPLANATION -> R.string.taxes_paragraph_4_mev
            TranslationId.LOCATION_TO_UNLOCK_EXPLANATION -> R.string.need_location_explanation_mev
            TranslationId.LOCATION_TO_UNLOCK_SHORT_EXPLANATION -> R.string.location_explanation_mev
            TranslationId.LOCATION_TO_LOCK_SHORT_EXPLANATION -> R.string.to_lock_short_location_explanation_mev
            TranslationId.LOCATION_PERMISSION_REQUIRED_EXPLANATION -> R.string.we_cannot_find_a_bike_mev
            TranslationId.LOCATION_PERMISSION_DENIED_EXPLANATION -> R.string.unable_to_start_trip_without_location_mev
            TranslationId.MISSING_SUBSCRIPTION_TO_UNLOCK_VEHICLE -> R.string.unable_to_start_trip_without_terms_accepted_mev
            TranslationId.UNLOCK_VEHICLE -> R.string.unlock_vehicle
            TranslationId.TALKING_TO_VEHICLE -> R.string.vehicle_operation_talking_to_vehicle_mev
            TranslationId.SELECTING_VEHICLE -> R.string.vehicle_operation_select_vehicle_mev
            TranslationId.UNLOCK_PICKUP_VEHICLE_FROM_DOCK -> R.string.unlock_procedure_dock_mev
            TranslationId.UNLOCK_PICKUP_NAMED_VEHICLE -> R.string.unlock_procedure_named
            TranslationId.UNLOCK_GO_TO_DOCK_AND_PRESS_BUTTON -> R.string.unlock_procedure_broken_free_mev
            TranslationId.UNLOCK_VEHICLE_BY_HOLDING_THE_BUTTON -> R.string.hold_button_to_unlock
            TranslationId.TRIP_ERROR_POLL_FAILURE -> R.string.unable_to_unlock_poll_mev
            TranslationId.TRIP_ERROR_UNLOCK_FAILED_PLEASE_RETRY -> R.string.unable_to_unlock_mev
            TranslationId.TRIP_YOU_HAVE_A_VEHICLE -> R.string.vehicle_unlocked
            TranslationId.TRIP_RIDING_FOR_SOME_TIME -> R.string.ride_mev
            TranslationId.TRIP_LOCK_WHEN_LOCK_IS_READY -> R.string.unlock_mev_to_lock_it
            TranslationId.TRIP_LOCK_THE_VEHICLE -> R.string.return_procedure_mev
            TranslationId.TRIP_VEHICLE_RETURNED -> R.string.mev_returned
            TranslationId.PAUSE_GUIDE_INTRO_BULLET -> R.string.pause_guide_mev_parked
            TranslationId.PAUSE_GUIDE_STILL_RESPONSIBLE_BULLET -> R.string.pause_responsible_for_mev
            TranslationId.PAUSE_GUIDE_TIME_LIMIT_BULLET -> R.string.pause_guide_time_limit_mev
            TranslationId.VERIFYING_VEHICLE_LOCATION -> R.string.verifying_vehicle_location_mev
            TranslationId.TRIP_WILL_BE_PAUSED_IF_OUTSIDE_GEOFENCE -> R.string.will_be_paused_outside_geofence_mev
            TranslationId.PLATFORM_ERROR_COOLOFF_PERIOD -> R.string.platformerror_cooloff_period_mev
            TranslationId.RESERVATION_COOLOFF_PERIOD -> R.string.reservation_cooloff_period_mev
            TranslationId.PLATFORM_ERROR_MAX_VEHICLES_COUNT_REACHED -> R.string.platformerror_maximum_vehicles_count_reached_mev
            TranslationId.PLATFORM_ERROR_VEHICLE_NO_LONGER_AVAILABLE -> R.string.platformerror_vehicle_no_longer_available_mev
            TranslationId.PLATFORM_ERROR_NO_AVAILABLE_VEHICLES -> R.string.platformerror_no_available_vehicles_description_mev
            TranslationId.PROFILE_PENALTIES_WARNING_DESCRIPTION -> R.string.profile_penalties_warning_description_mev
            TranslationId.PROFILE_SUBSCRIPTION_VALID_FROM_FIRST_VEHICLE_UNLOCK -> R.string.profile_subscription_valid_from_first_vehicle_unlock_mev
            TranslationId.MUST_BE_NEAR_VEHICLE_TO_UNLOCK -> R.string.must_be_near_vehicle_to_unlock_mev
            TranslationId.RESERVATION_PICK_UP_VEHICLE_BEFORE -> R.string.reservation_pick_up_vehicle_before_mev
            TranslationId.RESERVATION_PICK_UP_VEHICLE_FROM_STATION_BEFORE -> R.string.reservation_pick_up_vehicle_from_station_before_mev
        }
    }

    /**
     * Helpers for choosing a type without an existing instance.
     */
    companion object {
        /**
         * The single source of the fallback type: both default() and the else branch of from use
         * it, so changing it changes both at once.
         */
        private fun defaultType(): GestaltType {
            return GestaltType.BIKESHARING
        }

        /**
         * Builds an instance of the type given by defaultType, which is currently BIKESHARING.
         */
        fun default(): Gestalt {
            return Gestalt(defaultType())
        }

        /**
         * Returns a GestaltType, not a Gestalt, so the caller still wraps it with the constructor.
         * SCOOTERSHARING and BIKESHARING map by name; any other SystemType value is accepted
         * rather than rejected.
         */
        fun from(serversideSystemType: SystemType): GestaltType {
            return when (serversideSystemType) {
                SystemType.BIKESHARING -> GestaltType.BIKESHARING
                SystemType.SCOOTERSHARING -> GestaltType.SCOOTERSHARING
                else -> {
                    // Logs a warning and falls back to defaultType, so an unrecognised server
                    // value shows bike texts instead of throwing.
                    Timber.w("Unknown system type for gestalt mapping. Falling back to bikesharing.")
                    defaultType()
                }
            }
        }
    }
}
