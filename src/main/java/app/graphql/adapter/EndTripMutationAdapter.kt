package app.graphql.adapter

import l3.a_2
import l3.c_2
import l3.k_2
import app.jalritia.state.EndTripData
import app.jalritia.state.EndTripResult
import p3.d_2
import p3.e_2

/**
 * Top-level data for the endTrip mutation. The field is required: if the loop ends without it,
 * endTrip!! throws NullPointerException.
 */
object EndTripMutationAdapter : a_2<EndTripData> {
    val responseNames =
        listOf(
            "endTrip"
        )

    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): EndTripData {
        var endTrip: EndTripResult? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> endTrip = c_2.b(EndTripResultAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }


        return EndTripData(
            endTrip = endTrip!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: EndTripData,
    ) {
        writer.j0("endTrip")
        c_2.b(EndTripResultAdapter, true).b(writer, customScalarAdapters, value.endTrip)
    }
}
