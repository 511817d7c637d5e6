package app.graphql.adapter

import app.citybike.state.RedeemValueCodeExisitingUserData
import app.citybike.state.RedeemValueCodeUser

object RedeemValueCodeAdapter: Adapter<RedeemValueCodeExisitingUserData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemValueCodeExisitingUserData {
		var redeemValueCodeExisitingUser: RedeemValueCodeUser? = null
		while(true) {
			reader.selectName(JsonNames.names("redeemValueCodeExisitingUser")).let { 
				if (it == 0) {
					// The false flag reads unbuffered, because UserAdapter reads its single field
					// straight through without rewinding.
					redeemValueCodeExisitingUser = Adapters.obj(UserAdapter, false).fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// The field is required, so an absent redeemValueCodeExisitingUser throws
		// NullPointerException.
		return RedeemValueCodeExisitingUserData(
			redeemValueCodeExisitingUser = redeemValueCodeExisitingUser!!,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemValueCodeExisitingUserData) {
		writer.name("redeemValueCodeExisitingUser")
		Adapters.obj(UserAdapter, false).toJson(writer, customScalarAdapters, value.redeemValueCodeExisitingUser)
	}
}
