/*
 * Converts a UserRating between JSON and its single optional integer userRating, used by
 * RateTripAdapter.
 */
package app.graphql.adapter

import app.jalritia.state.UserRating
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object UserRatingAdapter: Adapter<UserRating> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRating {
		var userRating: Int? = null
		while(true) {
			reader.selectName(listOf("userRating")).let { 
				if (it == 0) {
					// The nullable adapter maps JSON null to null, and an absent key leaves the
					// initial null.
					userRating = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// No field is required, so an empty object yields UserRating(userRating = null).
		return UserRating(
			userRating = userRating,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserRating) {
		writer.name("userRating")
		// A null rating is written as JSON null, not left out.
		IntAdapter.nullable().toJson(writer, customScalarAdapters, value.userRating)
	}
}
