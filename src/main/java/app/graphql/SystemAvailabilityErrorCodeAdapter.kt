package app.graphql

import app.graphql.type.SystemAvailabilityErrorCode
import l3.a_2
import l3.k_2
import p3.d_2
import p3.e_2

abstract class SystemAvailabilityErrorCodeAdapter : a_2<SystemAvailabilityError> {
    companion object {
        val responseNames = listOf<String>("systemAvailabilityErrorCode")
        
        fun fromJson(reader: d_2, customScalarAdapters: k_2): SystemAvailabilityError {
            var systemAvailabilityErrorCode: SystemAvailabilityErrorCode? = null
            
            while (true) {
                when(reader.c0(responseNames)) {
                    0 -> {
                        // A JSON null throws NullPointerException here. A string matching no
                        // rawValue becomes UNKNOWN__, so unlisted codes do not fail the parse.
                        val rawValue = reader.nextString()!!
                        systemAvailabilityErrorCode = SystemAvailabilityErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: SystemAvailabilityErrorCode.UNKNOWN__
                    }
                    else -> break
                }
            }
            // This field is required, and the !! throws if systemAvailabilityErrorCode was never
            // read.
            return SystemAvailabilityError(
                    systemAvailabilityErrorCode = systemAvailabilityErrorCode!!
                    )
        }
        
        fun toJson(writer: e_2, customScalarAdapters: k_2, value: SystemAvailabilityError) {
            writer.j0("systemAvailabilityErrorCode")
            // Only the rawValue is written, so an UNKNOWN__ code does not reproduce the received
            // string.
            writer.v(value.systemAvailabilityErrorCode.rawValue)
        }
    }
}
