package app.jalritia.state

import app.graphql.adapter.PartialTripAdapter
import l3.B_2
import l3.c_2
import l3.k_2
import l3.w_2
import p3.e_2

/**
 * systemId and id fill the two ID! arguments of PartialTrip.
 */
data class PartialTripQuery(
    val systemId: String,
    val id: String
) : B_2 {

    override fun a(): w_2 = c_2.b(PartialTripAdapter, false)

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2
    ) {
        // Written names must match the $systemId and $id variables in d().
        writer.j0("systemId")
        c_2.a.b(
            writer,
            customScalarAdapters,
            systemId
        )
        writer.j0("id")
        c_2.a.b(
            writer,
            customScalarAdapters,
            id
        )
    }

    override fun c() = "b97f978d4346a87ef70c4fdf85d6f70dc3d58c46c4f714a6165eb32b0916149f"

    /**
     * This selection must stay in step with the fields PartialTripAdapter parses.
     */
    override fun d() = "query PartialTrip(\$systemId: ID!, \$id: ID!) { trip(systemId: \$systemId, id: \$id) { id userVehicleState duration vehicle { batteryCharge } rentalDetails { totalCostIncurred duration tripAdditionalMinutesPeriodCount } } }"

    override fun e() = "PartialTrip"
}
