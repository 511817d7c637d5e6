/*
 * Reads and writes a TimingError whose only field, timingErrorCode, is stored as a TimingErrorCode
 * constant and sent as that constant's rawValue string. Both directions work on fields of an
 * object the caller has opened.
 */
package app.graphql

import app.graphql.type.TimingErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class TimingErrorCodeAdapter : Adapter<TimingError> {
    companion object {
        val responseNames = listOf<String>("timingErrorCode")
        
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimingError {
            var timingErrorCode: TimingErrorCode? = null
            
            while (true) {
                when(reader.selectName(responseNames)) {
                    0 -> {
                        val rawValue = reader.nextString()!!
                        // Strings that match no constant become UNKNOWN__, so reading does not
                        // fail on unexpected codes; a null still throws at nextString()!!.
                        timingErrorCode = TimingErrorCode.values().find {
                            it.rawValue == rawValue
                            } ?: TimingErrorCode.UNKNOWN__
                    }
                    else -> break
                }
            }
            // A missing timingErrorCode makes !! throw.
            return TimingError(
                    timingErrorCode = timingErrorCode!!
                    )
        }
        
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimingError) {
            writer.name("timingErrorCode")
            writer.value(value.timingErrorCode.rawValue)
        }
    }
}
