package app.graphql

import app.graphql.type.SmartStationErrorCode
import l3.a_2
import l3.k_2
import p3.d_2
import p3.e_2

abstract class SmartStationErrorCodeAdapter : a_2<SmartStationError> {
    companion object {
        val responseNames = listOf<String>("smartStationErrorCode")
        
        fun fromJson(reader: d_2, customScalarAdapters: k_2): SmartStationError {
            var smartStationErrorCode: SmartStationErrorCode? = null
            
            while (true) {
                when(reader.c0(responseNames)) {
                    0 -> {
                        // A JSON null throws here. A string matching no rawValue becomes
                        // UNKNOWN__, so unlisted codes still parse.
                        val rawValue = reader.nextString()!!
                        smartStationErrorCode = SmartStationErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: SmartStationErrorCode.UNKNOWN__
                    }
                    else -> break
                }
            }
            // smartStationErrorCode is required, and the !! throws if it never appeared.
            return SmartStationError(
                    smartStationErrorCode = smartStationErrorCode!!
                    )
        }
        
        fun toJson(writer: e_2, customScalarAdapters: k_2, value: SmartStationError) {
            writer.j0("smartStationErrorCode")
            // Only the rawValue is written, so UNKNOWN__ does not echo the string that was read.
            writer.v(value.smartStationErrorCode.rawValue)
        }
    }
}
