package app.graphql.adapter

import app.citybike.state.ApplyPartnerDiscountData
import app.citybike.state.PartnerDiscountResult

object ApplyPartnerDiscountAdapter: Adapter<ApplyPartnerDiscountData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyPartnerDiscountData {
		var applyPartnerDiscount: PartnerDiscountResult? = null
		while(true) {
			reader.selectName(JsonNames.names("applyPartnerDiscount")).let { 
				if (it == 0) {
					// The true flag buffers the object, because PartnerDiscountResultAdapter
					// rewinds the reader once for each matching branch.
					applyPartnerDiscount = Adapters.obj(PartnerDiscountResultAdapter, true).fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// applyPartnerDiscount is required, so an absent field throws NullPointerException.
		return ApplyPartnerDiscountData(
			applyPartnerDiscount = applyPartnerDiscount!!,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyPartnerDiscountData) {
		writer.name("applyPartnerDiscount")
		Adapters.obj(PartnerDiscountResultAdapter, true).toJson(writer, customScalarAdapters, value.applyPartnerDiscount)
	}
}
