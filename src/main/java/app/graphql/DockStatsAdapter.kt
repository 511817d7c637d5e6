package app.graphql

import l3.a_2
import l3.c_2
import l3.k_2
import l3.t_2
import p3.d_2
import p3.e_2

/**
 * Reads and writes AvailabilityInfoFields. Every field is nullable, so a field that is absent from
 * the input leaves null rather than throwing.
 */
abstract class DockStatsAdapter : a_2<AvailabilityInfoFields> {
    companion object {
        @JvmStatic
        fun read(
            reader: d_2,
            customScalarAdapters: k_2,
        ): AvailabilityInfoFields {
            // Each slot stays null until its field is met. A field seen twice keeps the last value
            // read.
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
                // The branch numbers are positions in fieldNames: 0 is totalNumberOfDocks and 9 is
                // unavailableVehicleCategories. Any other result ends the loop.
                when (reader.c0(fieldNames)) {
                    0 -> {
                        totalNumberOfDocks = c_2.k.a(reader, customScalarAdapters)
                    }

                    1 -> {
                        availableDocks = c_2.k.a(reader, customScalarAdapters)
                    }

                    2 -> {
                        availableVirtualDocks = c_2.k.a(reader, customScalarAdapters)
                    }

                    3 -> {
                        availablePhysicalDocks = c_2.k.a(reader, customScalarAdapters)
                    }

                    4 -> {
                        availableVehicles = c_2.k.a(reader, customScalarAdapters)
                    }

                    5 -> {
                        brokenDocks = c_2.k.a(reader, customScalarAdapters)
                    }

                    6 -> {
                        brokenVehicles = c_2.k.a(reader, customScalarAdapters)
                    }

                    7 -> {
                        virtualOverflowAllowed = c_2.l.a(reader, customScalarAdapters)
                    }

                    8 -> {
                        // nullable list of non-null category counts
                        availableVehicleCategories = c_2.a(t_2(c_2.b(VehicleCountAdapter, false), 0)).a(reader, customScalarAdapters)
                    }

                    // This has the same list shape as branch 8, with VehicleCategoryCountAdapter
                    // for the elements.
                    9 -> {
                        unavailableVehicleCategories = c_2.a(t_2(c_2.b(VehicleCategoryCountAdapter, false), 0)).a(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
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

        /**
         * Writes all ten keys in fieldNames order. Each key is spelled exactly as in fieldNames so
         * that read can match it back.
         */
        @JvmStatic
        fun write(
            writer: e_2,
            customScalarAdapters: k_2,
            value: AvailabilityInfoFields,
        ) {
            writer.j0("totalNumberOfDocks")
            c_2.k.b(writer, customScalarAdapters, value.totalNumberOfDocks)

            writer.j0("availableDocks")
            c_2.k.b(writer, customScalarAdapters, value.availableDocks)

            writer.j0("availableVirtualDocks")
            c_2.k.b(writer, customScalarAdapters, value.availableVirtualDocks)

            writer.j0("availablePhysicalDocks")
            c_2.k.b(writer, customScalarAdapters, value.availablePhysicalDocks)

            writer.j0("availableVehicles")
            c_2.k.b(writer, customScalarAdapters, value.availableVehicles)

            writer.j0("brokenDocks")
            c_2.k.b(writer, customScalarAdapters, value.brokenDocks)

            writer.j0("brokenVehicles")
            c_2.k.b(writer, customScalarAdapters, value.brokenVehicles)

            writer.j0("virtualOverflowAllowed")
            c_2.l.b(writer, customScalarAdapters, value.virtualOverflowAllowed)

            writer.j0("availableVehicleCategories")
            c_2.a(t_2(c_2.b(VehicleCountAdapter, false), 0)).b(writer, customScalarAdapters, value.availableVehicleCategories)

            writer.j0("unavailableVehicleCategories")
            c_2.a(t_2(c_2.b(VehicleCategoryCountAdapter, false), 0)).b(writer, customScalarAdapters, value.unavailableVehicleCategories)
        }

        /**
         * The order here fixes the branch numbers in read. Reordering or inserting a name shifts
         * every later branch onto the wrong field.
         */
        @JvmField
        val fieldNames = listOf("totalNumberOfDocks", "availableDocks", "availableVirtualDocks", "availablePhysicalDocks", "availableVehicles", "brokenDocks", "brokenVehicles", "virtualOverflowAllowed", "availableVehicleCategories", "unavailableVehicleCategories")
    }
}
