/*
 * Reads and writes the dock and vehicle availability counts of AvailabilityInfoFields as one flat
 * JSON object. All the work is done in the companion's static read and write. These start with the
 * reader or writer already inside the object, because neither opens or closes it. fieldNames fixes
 * the index each key maps to, and both the when cases in read and the key order in write follow
 * that list. Every field is nullable, so a missing key never makes read fail. The two list fields
 * pass each element to VehicleCountAdapter or VehicleCategoryCountAdapter.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The class declares no members of its own, and callers use DockStatsAdapter.read and write as
 * statics. JvmStatic also makes them plain static methods for Java callers.
 */
abstract class DockStatsAdapter : Adapter<AvailabilityInfoFields> {
    companion object {
        @JvmStatic
        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AvailabilityInfoFields {
            // Each variable starts null and stays null if its key is missing or holds JSON null.
            // AvailabilityInfoFields takes them unchanged.
            var totalNumberOfDocks: Int? = null
            var availableDocks: Int? = null
            var availableVirtualDocks: Int? = null
            var availablePhysicalDocks: Int? = null
            var availableVehicles: Int? = null
            var brokenDocks: Int? = null
            var brokenVehicles: Int? = null
            var virtualOverflowAllowed: Boolean? = null
            var availableVehicleCategories: List<VehicleCount>? = null
            var unavailableVehicleCategories: List<VehicleCategoryCount>? = null
            while (true) {
                // selectName gives the current key's position in fieldNames. For example,
                // availableVehicles yields 4 and lands in case 4. A result outside 0 to 9 ends the
                // loop.
                when (reader.selectName(fieldNames)) {
                    0 -> {
                        totalNumberOfDocks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        availableDocks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        availableVirtualDocks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    3 -> {
                        availablePhysicalDocks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    4 -> {
                        availableVehicles = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    5 -> {
                        brokenDocks = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    6 -> {
                        brokenVehicles = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    7 -> {
                        virtualOverflowAllowed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    }

                    8 -> {
                        // nullable list of non-null category counts
                        availableVehicleCategories = VehicleCountAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                    }

                    9 -> {
                        // Has the same nullable list shape as case 8, but each element goes
                        // through VehicleCategoryCountAdapter and becomes a VehicleCategoryCount.
                        unavailableVehicleCategories = VehicleCategoryCountAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            // There is no !! here, so a response with none of these keys still yields an object
            // whose every field is null.
            return AvailabilityInfoFields(
                totalNumberOfDocks = totalNumberOfDocks,
                availableDocks = availableDocks,
                availableVirtualDocks = availableVirtualDocks,
                availablePhysicalDocks = availablePhysicalDocks,
                availableVehicles = availableVehicles,
                brokenDocks = brokenDocks,
                brokenVehicles = brokenVehicles,
                virtualOverflowAllowed = virtualOverflowAllowed,
                availableVehicleCategories = availableVehicleCategories,
                unavailableVehicleCategories = unavailableVehicleCategories,
            )
        }

        @JvmStatic
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AvailabilityInfoFields,
        ) {
            // write emits all ten keys in fieldNames order. A null field is written as JSON null
            // rather than left out, so every key is always present in the output.
            writer.name("totalNumberOfDocks")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalNumberOfDocks)

            writer.name("availableDocks")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.availableDocks)

            writer.name("availableVirtualDocks")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.availableVirtualDocks)

            writer.name("availablePhysicalDocks")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.availablePhysicalDocks)

            writer.name("availableVehicles")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.availableVehicles)

            writer.name("brokenDocks")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.brokenDocks)

            writer.name("brokenVehicles")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.brokenVehicles)

            writer.name("virtualOverflowAllowed")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.virtualOverflowAllowed)

            writer.name("availableVehicleCategories")
            // A null list is written as JSON null. A non-null list becomes an array in which each
            // element is written as a nested object.
            VehicleCountAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.availableVehicleCategories)

            writer.name("unavailableVehicleCategories")
            VehicleCategoryCountAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.unavailableVehicleCategories)
        }

        /**
         * Order matters: the when cases in read use these indices, so inserting a name shifts
         * every later case.
         */
        @JvmField
        val fieldNames = listOf("totalNumberOfDocks", "availableDocks", "availableVirtualDocks", "availablePhysicalDocks", "availableVehicles", "brokenDocks", "brokenVehicles", "virtualOverflowAllowed", "availableVehicleCategories", "unavailableVehicleCategories")
    }
}
