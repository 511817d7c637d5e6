package app.graphql.adapter

import l3.a_2
import l3.c_2
import l3.k_2
import app.jalritia.state.RemovePaymentMethodData
import app.jalritia.state.RemovePaymentMethodResult
import p3.d_2
import p3.e_2

/**
 * Holds the removePaymentMethod result. The field is required, and its absence makes the !! below
 * throw NullPointerException.
 */
object RemovePaymentMethodMutationAdapter : a_2<RemovePaymentMethodData> {
    val responseNames =
        listOf(
            "removePaymentMethod"
        )

    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): RemovePaymentMethodData {
        var removePaymentMethod: RemovePaymentMethodResult? = null
        while (true) {
            when (reader.c0(responseNames)) {
                // If the key appears twice, the later value overwrites the earlier one.
                0 -> removePaymentMethod = c_2.b(RemovePaymentMethodResultAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }


        return RemovePaymentMethodData(
            removePaymentMethod = removePaymentMethod!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: RemovePaymentMethodData,
    ) {
        writer.j0("removePaymentMethod")
        c_2.b(RemovePaymentMethodResultAdapter, true).b(writer, customScalarAdapters, value.removePaymentMethod)
    }
}
