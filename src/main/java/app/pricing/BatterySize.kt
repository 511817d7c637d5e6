package app.pricing

/**
 * The sizes of VehicleBatteryView, in the order of the batterySize attribute's values.
 */
enum class BatterySize {
    SMALL,
    MEDIUM,
}
