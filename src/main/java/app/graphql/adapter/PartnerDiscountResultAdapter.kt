/*
 * Decodes and encodes a PartnerDiscountResult, where __typename chooses between an Order and a
 * PartnerDiscountError. After a first pass reads the typename, each matching branch rewinds and
 * reads the same object again: orders go through OrderAdapter and errors through
 * PartnerDiscountErrorAdapter. Writing emits the typename, then the present part's fields in the
 * same object.
 */
package app.graphql.adapter

import app.jalritia.state.PartnerDiscountResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PartnerDiscountResultAdapter: Adapter<PartnerDiscountResult> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerDiscountResult {
		var typename: String? = null
		// The first pass scans only for __typename, skipping other keys until the object ends.
		while(true) {
			reader.selectName(listOf("__typename")).let { 
				if (it == 0) {
					typename = StringAdapter.fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// A missing __typename stops decoding with IllegalStateException.
		val __typename = typename ?: throw IllegalStateException("__typename was not found")
		return PartnerDiscountResult(
			__typename = __typename,
			order = if (possibleTypes("Order").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
				// Rewinding is needed after the typename pass; readOrder then rewinds once more
				// for its own second pass.
				reader.rewind()
				OrderAdapter.readOrder(reader, customScalarAdapters)
			} else null,
			partnerDiscountError = if (possibleTypes("PartnerDiscountError").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
				reader.rewind()
				PartnerDiscountErrorAdapter.readPartnerDiscountError(reader, customScalarAdapters)
			} else null,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerDiscountResult) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		// Part fields are written flat after __typename, with no nested object.
		value.order?.let {
			OrderAdapter.writeOrder(writer, customScalarAdapters, it)
		}
		value.partnerDiscountError?.let {
			PartnerDiscountErrorAdapter.writePartnerDiscountError(writer, customScalarAdapters, it)
		}
	}
}
