package app.graphql

import app.graphql.type.TimingErrorCode
import l3.a_2
import l3.k_2
import p3.d_2
import p3.e_2

abstract class TimingErrorCodeAdapter : a_2<TimingError> {
    companion object {
        val responseNames = listOf<String>("timingErrorCode")
        
        fun fromJson(reader: d_2, customScalarAdapters: k_2): TimingError {
            var timingErrorCode: TimingErrorCode? = null
            
            while (true) {
                when(reader.c0(responseNames)) {
                    0 -> {
                        // A JSON null throws here. An unrecognised string maps to UNKNOWN__
                        // instead of failing the parse.
                        val rawValue = reader.nextString()!!
                        timingErrorCode = TimingErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: TimingErrorCode.UNKNOWN__
                    }
                    else -> break
                }
            }
            // timingErrorCode is required, and the !! throws if the field never appeared.
            return TimingError(
                    timingErrorCode = timingErrorCode!!
                    )
        }
        
        fun toJson(writer: e_2, customScalarAdapters: k_2, value: TimingError) {
            writer.j0("timingErrorCode")
            // Only the rawValue is written, so UNKNOWN__ is not written as the string received.
            writer.v(value.timingErrorCode.rawValue)
        }
    }
}
