package app.vehicle.ui

/**
 * What to do with a picked vehicle, and where it was picked.
 */
data class VehicleAction(
    val selection: VehicleSelectionSource,
    val type: ActionType,
)

/**
 * Where a vehicle was picked; the subclasses say how it is reserved.
 */
sealed class VehicleSelectionSource {
    abstract val vehicleId: String
}

typealias QrVehicleSelection = Qr
typealias StationSelection = Station
typealias FreeFloatingSelection = FreeFloating

/**
 * Branches follow the ordinal: NONE first, then UNLOCK, then RESERVE.
 */
enum class ActionType {
    NONE,
    UNLOCK,
    RESERVE
}

/**
 * A station's vehicle row: the first unlocks, the second reserves.
 */
enum class VehicleSelectionAction {
    UNLOCK,
    RESERVE,
    UNAVAILABLE
}

/**
 * What the vehicle screens are told to do next; other packages add their own events.
 */
abstract class VehicleEvent
