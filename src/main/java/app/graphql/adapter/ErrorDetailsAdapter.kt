package app.graphql.adapter

import l3.c_2
import l3.k_2
import app.jalritia.state.ErrorDetails
import p3.d_2
import p3.e_2
import type.ErrorCode

/**
 * Same rules as AccountErrorAdapter. message and errorCode are both required, and a missing one
 * throws NullPointerException after the loop.
 */
object ErrorDetailsAdapter {
    val responseNames =
        listOf(
            "message",
            "errorCode"
        )

    fun read(
        reader: d_2,
        customScalarAdapters: k_2,
    ): ErrorDetails {
        var message: String? = null
        var errorCode: ErrorCode? = null
        while (true) {
            when (reader.c0(responseNames)) {
                0 -> message = c_2.a.a(reader, customScalarAdapters)
                // An unrecognised string maps to ErrorCode.UNKNOWN__. Writing it back emits
                // UNKNOWN__'s rawValue, not the received string.
                1 -> errorCode = reader.nextString()!!.let { rawValue -> ErrorCode.values().find { it.rawValue == rawValue } ?: ErrorCode.UNKNOWN__ }
                else -> break
            }
        }


        return ErrorDetails(
            message = message!!,
            errorCode = errorCode!!
        )
    }

    fun write(
        writer: e_2,
        customScalarAdapters: k_2,
        value: ErrorDetails,
    ) {
        writer.j0("message")
        c_2.a.b(writer, customScalarAdapters, value.message)
        writer.j0("errorCode")
        value.errorCode.rawValue.let { writer.v(it) }
    }
}
