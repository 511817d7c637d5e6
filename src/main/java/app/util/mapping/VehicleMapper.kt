package app.util.mapping

import app.data.entities.VehicleEntity
import app.util.jalritia.toEntity
import no.talrebex.jalritia.model.Vehicle

/**
 * Maps a vehicle to its stored entity.
 */
object VehicleMapper {
    fun toEntity(vehicle: Vehicle): VehicleEntity = vehicle.toEntity()
}
