/*
 * Reads and writes an OrderFragment as its __typename plus subscription order fields taken from
 * the same JSON object. readOrder makes two passes over one object, so the reader must support
 * rewind, as the buffered reader passed down from PartnerDiscountResultAdapter does.
 */
package app.graphql.adapter

import app.jalritia.state.OrderFragment
import app.graphql.SubscriptionOrderFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class OrderAdapter: Adapter<OrderFragment> {
	companion object {
		fun readOrder(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderFragment {
			var typename: String? = null
			// Scanning for __typename skips every other key, so after the loop the reader sits at
			// the end of the object.
			while(true) {
				reader.selectName(listOf("__typename")).let { 
					if (it == 0) {
						typename = StringAdapter.fromJson(reader, customScalarAdapters)
					} else break
				}
			}
			// Rewinding to the object's start lets SubscriptionOrderFieldsAdapter read the keys
			// the first pass skipped.
			reader.rewind()
			val subscriptionOrderFields = SubscriptionOrderFieldsAdapter.fromJson(reader, customScalarAdapters)
			// A missing __typename makes typename!! throw NullPointerException.
			return OrderFragment(
				__typename = typename!!,
				subscriptionOrderFields = subscriptionOrderFields,
			)
		}
		
		/**
		 * Fields go flat into the object the caller already opened; no beginObject or endObject is
		 * written here.
		 */
		fun writeOrder(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderFragment) {writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			
			SubscriptionOrderFieldsAdapter.toJson(writer, customScalarAdapters, value.subscriptionOrderFields)
		}
	}
}
