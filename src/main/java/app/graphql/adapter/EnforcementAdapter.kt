/*
 * Converts an object with two enum fields, enforcement and type, into LegalConsent2, matching each
 * raw string to EnforcementType or SystemType. Both fields are required: a missing field fails at
 * the !! when the result is built. toJson writes each field back as its rawValue.
 */
package app.graphql.adapter

import app.jalritia.state.LegalConsent2
import app.graphql.type.EnforcementType
import app.graphql.type.SystemType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EnforcementAdapter : Adapter<LegalConsent2> {
    val RESPONSE_NAMES = listOf("enforcement", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LegalConsent2 {
        var enforcement: EnforcementType? = null
        var type: SystemType? = null
        loop@ while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> {
                    // nextString()!! throws on a JSON null, while a string that is not recognised
                    // becomes UNKNOWN__ instead of failing; the same holds for type below.
                    enforcement = reader.nextString()!!.let { knownValue ->
                        EnforcementType.values().find { it.rawValue == knownValue } ?: EnforcementType.UNKNOWN__
                    }
                }
                1 -> {
                    type = reader.nextString()!!.let { knownValue ->
                        SystemType.values().find { it.rawValue == knownValue } ?: SystemType.UNKNOWN__
                    }
                }
                else -> {
                    break@loop
                }
            }
        }
        // The arguments are positional, so their order must follow the LegalConsent2 constructor:
        // enforcement first, then type.
        return LegalConsent2(
            enforcement!!,
            type!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LegalConsent2) {
        writer.name("enforcement")
        writer.value(value.enforcement.rawValue)
        writer.name("type")
        writer.value(value.type.rawValue)
    }
}
