package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import p3.d_2
import p3.e_2

object TypedStationAdapter : a_2<CurrentVehicleReservation> {
    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): CurrentVehicleReservation {
        var typename: String? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> {
                    typename = c_2.a.a(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        reader.e0()
        // The fragment is always read, whatever __typename holds. Nothing here selects on the type
        // name.
        val onVehicleReservation = OnVehicleReservationAdapter.read(reader, customScalarAdapters)
        // typename!! throws NullPointerException when __typename never arrived.
        return CurrentVehicleReservation(
            typename = typename!!,
            onVehicleReservation = onVehicleReservation,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: CurrentVehicleReservation,
    ) {
        writer.j0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        // Fragment fields follow __typename in the output, matching the read order.
        OnVehicleReservationAdapter.write(writer, customScalarAdapters, value.onVehicleReservation)
    }

    @JvmField
    val responseNames = listOf("__typename")
}
