/*
 * Maps a Subscription3 to and from a JSON object whose one field, "product", holds a Product3
 * object or null.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductDataAdapter : Adapter<Subscription3> {
	val RESPONSE_NAMES = listOf("product")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subscription3 {
		var product: Product3? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// obj(true) buffers the product object into a map before Product3Adapter reads it,
				// and nullable() turns a JSON null into a null product; toJson uses the same
				// chain.
				0 -> product = Product3Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}


		return Subscription3(product)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subscription3) {
        writer.name("product")
        Product3Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.product)
    }
}
