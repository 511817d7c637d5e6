/*
 * Reads and writes a PriceMatrixRemote made of a list of matrix items, each decoded by
 * LocationServiceStateAdapter, and a lastStepInfinite flag. toJson writes the two fields in the
 * same order as RESPONSE_NAMES.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object MatrixAdapter : Adapter<PriceMatrixRemote> {
	val RESPONSE_NAMES = listOf("matrix", "lastStepInfinite")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceMatrixRemote {
		var matrix: List<PriceMatrixItemRemote>? = null
		var lastStepInfinite: Boolean? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> {
					// obj(false) reads each element straight from the stream without buffering,
					// and list() expects a JSON array; neither wrapper allows null.
					matrix = LocationServiceStateAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
				}
				1 -> lastStepInfinite = BooleanAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// Both fields are required: the !! throws if either was absent.
		return PriceMatrixRemote(matrix!!, lastStepInfinite!!)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceMatrixRemote) {
		writer.name("matrix")
        LocationServiceStateAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.matrix)

        writer.name("lastStepInfinite")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.lastStepInfinite)
    }
}
