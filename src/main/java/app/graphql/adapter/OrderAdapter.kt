package app.graphql.adapter

import app.citybike.state.OrderFragment
import app.graphql.SubscriptionOrderFieldsAdapter

abstract class OrderAdapter: Adapter<OrderFragment> {
	companion object {
		/**
		 * Reads __typename first, then rewinds so SubscriptionOrderFieldsAdapter parses the same
		 * object from its start.
		 */
		fun readOrder(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderFragment {
			var typename: String? = null
			while(true) {
				reader.selectName(JsonNames.names("__typename")).let { 
					if (it == 0) {
						typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
					} else break
				}
			}
			reader.rewind()
			val subscriptionOrderFields = SubscriptionOrderFieldsAdapter.fromJson(reader, customScalarAdapters)
			// typename is required. A missing __typename throws NullPointerException only after
			// the fields have been parsed.
			return OrderFragment(
				__typename = typename!!,
				subscriptionOrderFields = subscriptionOrderFields,
			)
		}
		
		fun writeOrder(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderFragment) {writer.name("__typename")
			Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			
			SubscriptionOrderFieldsAdapter.toJson(writer, customScalarAdapters, value.subscriptionOrderFields)
		}
	}
}
