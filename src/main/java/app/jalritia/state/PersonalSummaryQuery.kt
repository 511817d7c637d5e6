/*
 * Defines the PersonalSummary query for one system and reads its answer. DataAdapter reads the
 * top-level personalSummary field, passes the object to SummaryAdapter, and wraps the result, or
 * null, in PersonalSummary2. SummaryAdapter maps the three integer fields by their position in one
 * name list rather than through separate variables.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The signed-in rider's totals in the system systemId; null when nobody is signed in.
 */
data class PersonalSummaryQuery(val systemId: String) : Query<PersonalSummary2> {

    override fun adapter(): Adapter<PersonalSummary2> = DataAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("systemId")
        StringAdapter.toJson(writer, customScalarAdapters, systemId)
    }

    override fun id(): String = "3b8e5d1f7a2c9e4b6d0f8a3c5e7b1d9f2a4c6e8b0d3f5a7c9e1b4d6f8a0c2e5b"

    override fun document(): String =
        "query PersonalSummary(\$systemId: ID!) { personalSummary(systemId: \$systemId) { tripCount stationsVisited totalTripMeters } }"

    override fun name(): String = "PersonalSummary"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()

    object DataAdapter : Adapter<PersonalSummary2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalSummary2 {
            var personalSummary: PersonalSummary? = null
            // If personalSummary is absent or JSON null, PersonalSummary2 gets null; selectName
            // skips any other field.
            while (reader.selectName(listOf("personalSummary")) == 0) {
                personalSummary = SummaryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            }
            return PersonalSummary2(personalSummary)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalSummary2) {
            writer.name("personalSummary")
            SummaryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.personalSummary)
        }
    }

    object SummaryAdapter : Adapter<PersonalSummary> {
        /**
         * The order of this list fixes each field's slot in the values array below and in the
         * PersonalSummary constructor call.
         */
        private val names = listOf("tripCount", "stationsVisited", "totalTripMeters")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalSummary {
            // Slots start at 0, so a missing field reads as 0 and a repeated one keeps its last
            // value. For example, {"stationsVisited": 4, "tripCount": 12} fills [12, 4, 0] and
            // gives PersonalSummary(12, 4, 0), whatever order the fields arrive in.
            val values = IntArray(3)
            while (true) {
                val index = reader.selectName(names)
                if (index < 0) break
                values[index] = IntAdapter.fromJson(reader, customScalarAdapters)
            }
            return PersonalSummary(values[0], values[1], values[2])
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalSummary) {
            // Writes the plain field names and values, the same three keys the reader looks up.
            writer.name("tripCount").value(value.tripCount)
            writer.name("stationsVisited").value(value.stationsVisited)
            writer.name("totalTripMeters").value(value.totalTripMeters)
        }
    }
}
