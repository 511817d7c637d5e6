/*
 * Converts the applyPartnerDiscount mutation payload between JSON and ApplyPartnerDiscountData:
 * fromJson picks out the one field and hands its object to PartnerDiscountResultAdapter, and
 * toJson writes it back under the same key.
 */
package app.graphql.adapter

import app.jalritia.state.ApplyPartnerDiscountData
import app.jalritia.state.PartnerDiscountResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ApplyPartnerDiscountAdapter: Adapter<ApplyPartnerDiscountData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyPartnerDiscountData {
		var applyPartnerDiscount: PartnerDiscountResult? = null
		while(true) {
			// selectName skips keys that are not listed and returns 0 for applyPartnerDiscount, so
			// the loop ends at the first other result, once no listed key remains.
			reader.selectName(listOf("applyPartnerDiscount")).let { 
				if (it == 0) {
					// obj(true) buffers the nested object before reading, which
					// PartnerDiscountResultAdapter needs because it rewinds the reader for each
					// possible type.
					applyPartnerDiscount = PartnerDiscountResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// If the key never appears, the !! below throws NullPointerException.
		return ApplyPartnerDiscountData(
			applyPartnerDiscount = applyPartnerDiscount!!,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyPartnerDiscountData) {
		writer.name("applyPartnerDiscount")
		PartnerDiscountResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.applyPartnerDiscount)
	}
}
