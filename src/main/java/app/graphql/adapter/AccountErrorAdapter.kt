package app.graphql.adapter

import l3.c_2
import l3.k_2
import app.jalritia.state.AccountError
import p3.d_2
import p3.e_2
import type.AccountErrorCode

/**
 * Both message and errorCode are required, and a missing one throws at its !!.
 */
object AccountErrorAdapter {
    val responseNames =
        listOf(
            "message",
            "errorCode"
        )

    fun read(
        reader: d_2,
        customScalarAdapters: k_2,
    ): AccountError {
        var message: String? = null
        var errorCode: AccountErrorCode? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> message = c_2.a.a(reader, customScalarAdapters)
                // A code that matches no entry becomes UNKNOWN__ instead of failing. A null string
                // throws through !!.
                1 -> errorCode = reader.nextString()!!.let { rawValue -> AccountErrorCode.values().find { it.rawValue == rawValue } ?: AccountErrorCode.UNKNOWN__ }
                else -> break
            }
        }


        return AccountError(
            message = message!!,
            errorCode = errorCode!!
        )
    }

    fun write(
        writer: e_2,
        customScalarAdapters: k_2,
        value: AccountError,
    ) {
        writer.j0("message")
        c_2.a.b(writer, customScalarAdapters, value.message)
        writer.j0("errorCode")
        // For UNKNOWN__ this writes UNKNOWN__'s own rawValue, never the server string it replaced.
        // That string matched no entry, so it cannot be restored.
        value.errorCode.rawValue.let { writer.v(it) }
    }
}
