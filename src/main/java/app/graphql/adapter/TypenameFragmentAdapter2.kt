package app.graphql.adapter

import app.graphql.UserAdapter
import l3.a_2
import l3.c_2
import l3.k_2
import app.jalritia.state.TypedPaymentMethod
import p3.d_2
import p3.e_2

/**
 * Reads a payment method tagged with __typename. The rest of its fields come from UserAdapter,
 * which reads from the same reader once the typename loop has ended.
 */
object TypenameFragmentAdapter2 : a_2<TypedPaymentMethod> {
    val responseNames =
        listOf(
            "__typename"
        )

    override fun a(
        reader: d_2,
        customScalarAdapters: k_2,
    ): TypedPaymentMethod {
        // Stays null if the response has no __typename. The typename!! below then throws
        // NullPointerException.
        var typename: String? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> typename = c_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.e0()
        // UserAdapter reads the reader only after e0 has been called on it, so this call has to
        // stay after e0.
        val user = UserAdapter.readUser(reader, customScalarAdapters)
        return TypedPaymentMethod(
            typename = typename!!,
            user = user
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: k_2,
        value: TypedPaymentMethod,
    ) {
        writer.j0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        UserAdapter.writeUser(writer, customScalarAdapters, value.user)
    }
}
