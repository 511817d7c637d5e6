package app.vehicle.ui

import app.jalritia.state.ResourcesProvider
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Vehicle

/**
 * What the vehicle screens show of a vehicle: its category icon, number and name, and its battery
 * (charge and range) when it has one.
 */
fun Vehicle.toVehicleInfoViewState(resources: ResourcesProvider) = VehicleInfoViewState(
    DescriptionViewState(category.icon, number.orEmpty(), name.orEmpty(), !name.isNullOrBlank() && name != number, isAvailable),
    batteryCharge?.let { charge ->
        BatteryData(
            isVisible = true,
            powerPercentage = true,
            rangeText = currentRange?.let { resources.getString(R.string.vehicle_range_km, it) }.orEmpty(),
            percentageText = resources.getString(R.string.vehicle_battery_percentage, charge),
            level = charge * 100,
        )
    } ?: BatteryData()
)
