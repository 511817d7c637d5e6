package app.graphql.adapter

import app.citybike.state.UserRating

object UserRatingAdapter: Adapter<UserRating> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRating {
		var userRating: Int? = null
		while(true) {
			reader.selectName(JsonNames.names("userRating")).let { 
				if (it == 0) {
					// userRating may be null or absent. Either way UserRating carries null.
					userRating = Adapters.nullable(Adapters.IntAdapter).fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		return UserRating(
			userRating = userRating,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserRating) {
		writer.name("userRating")
		// A null rating is written as JSON null, not omitted.
		Adapters.nullable(Adapters.IntAdapter).toJson(writer, customScalarAdapters, value.userRating)
	}
}
