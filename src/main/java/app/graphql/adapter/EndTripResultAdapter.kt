package app.graphql.adapter

import app.graphql.TripAdapter2
import l3.a_2
import l3.c_2
import l3.k_2
import app.jalritia.state.EndTripResult
import p3.d_2
import p3.e_2

/**
 * Reads __typename first. It then passes the same reader to TripAdapter2 for the trip fields.
 */
object EndTripResultAdapter : a_2<EndTripResult> {
    val responseNames =
        listOf(
            "__typename"
        )

    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): EndTripResult {
        // A missing __typename is only detected at typename!!, after TripAdapter2 has already
        // read.
        var typename: String? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> typename = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.e0()
        val tripFields = TripAdapter2.read(reader, customScalarAdapters)
        return EndTripResult(
            typename = typename!!,
            tripFields = tripFields
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: EndTripResult,
    ) {
        writer.j0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        TripAdapter2.write(writer, customScalarAdapters, value.tripFields)
    }
}
