/*
 * Converts the redeemValueCodeExisitingUser payload between JSON and
 * RedeemValueCodeExisitingUserData, passing the nested object to UserAdapter in both directions.
 */
package app.graphql.adapter

import app.jalritia.state.RedeemValueCodeExisitingUserData
import app.jalritia.state.RedeemValueCodeUser
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RedeemValueCodeAdapter: Adapter<RedeemValueCodeExisitingUserData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemValueCodeExisitingUserData {
		var redeemValueCodeExisitingUser: RedeemValueCodeUser? = null
		while(true) {
			reader.selectName(listOf("redeemValueCodeExisitingUser")).let { 
				if (it == 0) {
					// Buffering is off because UserAdapter reads its object in one pass and never
					// rewinds.
					redeemValueCodeExisitingUser = UserAdapter.obj(false).fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// An absent redeemValueCodeExisitingUser throws NullPointerException here.
		return RedeemValueCodeExisitingUserData(
			redeemValueCodeExisitingUser = redeemValueCodeExisitingUser!!,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemValueCodeExisitingUserData) {
		writer.name("redeemValueCodeExisitingUser")
		// The writer uses the same unbuffered object wrapper, which opens and closes the nested
		// object around UserAdapter's field.
		UserAdapter.obj(false).toJson(writer, customScalarAdapters, value.redeemValueCodeExisitingUser)
	}
}
