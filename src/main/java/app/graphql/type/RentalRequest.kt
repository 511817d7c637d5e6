package app.graphql.type

import com.apollographql.apollo3.api.Optional
import no.talrebex.jalritia.type.VehicleCategory2

/**
 * Written at GeneratedTypeAdapter index 24.
 */
data class RentalRequest(
    val subscriptionId: String,
    val dockGroupId: String,
    val location: Optional<CoordinateInput?> = Optional.Absent,
    val vehicleCategory: VehicleCategory2,
    val preferVirtuallyCapable: Optional<Boolean?> = Optional.Absent,
)
