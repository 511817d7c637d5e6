/*
 * Converts a RedeemValueCodeUser between JSON and its single user field, delegating that nested
 * object to TypenameFragmentAdapter2.
 */
package app.graphql.adapter

import app.jalritia.state.RedeemValueCodeUser
import app.jalritia.state.TypedPaymentMethod
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UserAdapter: Adapter<RedeemValueCodeUser> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemValueCodeUser {
		var user: TypedPaymentMethod? = null
		while(true) {
			reader.selectName(listOf("user")).let { 
				if (it == 0) {
					// obj(true) buffers the user object into memory before
					// TypenameFragmentAdapter2 reads it.
					user = TypenameFragmentAdapter2.obj(true).fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// If user never appears, the !! below throws NullPointerException.
		return RedeemValueCodeUser(
			user = user!!,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemValueCodeUser) {
		writer.name("user")
		TypenameFragmentAdapter2.obj(true).toJson(writer, customScalarAdapters, value.user)
	}
}
