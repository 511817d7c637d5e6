/*
 * Reads and writes a partner reference whose id is the PartnerId2 enum, carried in JSON as the
 * enum's raw string. toJson writes that raw string back.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.type.PartnerId2

object PartnerRefAdapter : Adapter<PartnerRef> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerRef {
    var id: PartnerId2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // A JSON null id makes this !! throw instead of leaving id unset.
          val rawValue = reader.nextString()!!
          // Values this client does not know map to UNKNOWN__.
          id = PartnerId2.values().find { it.rawValue == rawValue } ?: PartnerId2.UNKNOWN__
        }
        else -> break
      }
    }

    // A missing "id" key leaves id null and the !! throws, so every PartnerRef returned has an id,
    // even if it is UNKNOWN__.
    return PartnerRef(
        id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerRef) {
    writer.name("id")
    writer.value(value.id.rawValue)
  }

  private val RESPONSE_NAMES = listOf("id")
}
