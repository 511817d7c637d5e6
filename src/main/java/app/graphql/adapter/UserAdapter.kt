package app.graphql.adapter

import app.citybike.state.RedeemValueCodeUser
import app.jalritia.state.TypedPaymentMethod

object UserAdapter: Adapter<RedeemValueCodeUser> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemValueCodeUser {
		var user: TypedPaymentMethod? = null
		while(true) {
			reader.selectName(JsonNames.names("user")).let { 
				if (it == 0) {
					// The true flag buffers the user object before TypenameFragmentAdapter2 reads
					// it.
					user = Adapters.obj(TypenameFragmentAdapter2, true).fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// user is required, so an absent field throws NullPointerException.
		return RedeemValueCodeUser(
			user = user!!,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemValueCodeUser) {
		writer.name("user")
		Adapters.obj(TypenameFragmentAdapter2, true).toJson(writer, customScalarAdapters, value.user)
	}
}
