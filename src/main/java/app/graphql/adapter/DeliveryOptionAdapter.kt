/*
 * Reads and writes a dock group record as JSON, with one field for each entry in RESPONSE_NAMES.
 * fromJson collects each field into a local variable, accepting the fields in any order, and
 * builds the DockGroup once the object ends. toJson writes every field back in list order, nulls
 * included. Nested values go through the position, fence, availability and enum adapters, wrapped
 * in nullable() and list() to match whether each field may be absent.
 */
package app.graphql.adapter

import app.jalritia.state.AvailabilityInfoData as AvailabilityInfo
import app.jalritia.state.DockGroup
import app.jalritia.state.LockFence as LatLng
import app.state.LatLngPair
import app.jalritia.state.Location2
import app.graphql.type.DockState
import app.graphql.type.DockType
import app.api.adapter.GeneratedTypeAdapter.Companion as EnumAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object DeliveryOptionAdapter : Adapter<DockGroup> {
  /**
   * The index in this list is the branch taken in fromJson; for example, coord selects index 5.
   * The list and the when branches must change together.
   */
  val RESPONSE_NAMES = listOf("id", "enabled", "state", "title", "subTitle", "coord", "requestFences", "lockFences", "type", "availabilityInfo", "operationsManagesCapacity")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DockGroup {
    var id: String? = null
    var enabled: Boolean? = null
    var state: DockState? = null
    var title: String? = null
    var subTitle: String? = null
    var coord: Location2? = null
    var requestFences: List<LatLngPair?>? = null
    var lockFences: List<LatLng?>? = null
    var type: DockType? = null
    var availabilityInfo: AvailabilityInfo? = null
    var operationsManagesCapacity: Boolean? = null

    // selectName skips names that are not in the list and returns -1 at the end of the object, so
    // unknown fields are ignored and the loop stops through the else branch.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // A raw string with no matching DockState, such as a value this enum lacks, maps to
        // UNKNOWN__ instead of failing.
        2 -> state = reader.nextString()!!.let { value -> DockState.values().firstOrNull { it.rawValue == value} ?: DockState.UNKNOWN__ }
        3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> subTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> coord = PositionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // Both the list and each of its elements may be null, so a null entry inside the array, a
        // null array and a missing field are all accepted.
        6 -> requestFences = LatLngPairAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        7 -> lockFences = LatLngAdapter2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        8 -> type = EnumAdapters.deviceTypeEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
        // Availability info is wrapped with obj(true), unlike the other nested objects here, so it
        // is read from a buffered copy that supports rewinding.
        9 -> availabilityInfo = AvailabilityInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        10 -> operationsManagesCapacity = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id, enabled and state are required. If any of them is absent, the !! throws a
    // NullPointerException; the other fields simply stay null.
    return DockGroup(
            id = id!!,
            enabled = enabled!!,
            state = state!!,
            title = title,
            subTitle = subTitle,
            coord = coord,
            requestFences = requestFences,
            lockFences = lockFences,
            type = type,
            availabilityInfo = availabilityInfo,
            operationsManagesCapacity = operationsManagesCapacity
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DockGroup) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    writer.name("state")
    // State is written as its raw string, the inverse of the lookup in fromJson.
    writer.value(value.state.rawValue)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("subTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitle)
    writer.name("coord")
    PositionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.coord)
    writer.name("requestFences")
    LatLngPairAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.requestFences)
    writer.name("lockFences")
    LatLngAdapter2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lockFences)
    writer.name("type")
    EnumAdapters.deviceTypeEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("availabilityInfo")
    AvailabilityInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.availabilityInfo)
    writer.name("operationsManagesCapacity")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.operationsManagesCapacity)
  }
}
