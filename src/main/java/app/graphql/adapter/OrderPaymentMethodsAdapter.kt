/*
 * Reads and writes OrderPaymentMethods, an order id with an optional list of payment methods, for
 * OrderResultAdapter2. The read function loops over keys in any order and fills locals, then
 * builds the value. The write function emits both keys into an object the caller has already
 * opened.
 */
package app.graphql.adapter

import app.graphql.type.adapter.PaymentMethod_ResponseAdapter
import app.jalritia.state.OrderPaymentMethods
import app.graphql.type.PaymentMethod as TypedPaymentMethod
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

abstract class OrderPaymentMethodsAdapter: Adapter<OrderPaymentMethods> {
	companion object {
		/**
		 * Positions here are what selectName returns: 0 means id and 1 means
		 * availablePaymentMethods.
		 */
		private val RESPONSE_NAMES: List<String> = listOf("id", "availablePaymentMethods")
		
		fun readOrderPaymentMethods(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderPaymentMethods {
			var id: String? = null
			var availablePaymentMethods: List<TypedPaymentMethod?>? = null
			// Keys may come in any order; unlisted keys are skipped, and any result other than 0
			// or 1 ends the loop.
			while(true) {
				reader.selectName(RESPONSE_NAMES).let { 
					when (it) {
						0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> {
							// The outer nullable accepts a JSON null for the whole list, list()
							// reads the array, and the inner nullable accepts null entries, so an
							// array of one null and one method gives a two-element list whose
							// first element is null.
							availablePaymentMethods =
								PaymentMethod_ResponseAdapter.nullable().list().nullable().fromJson(
									reader,
									customScalarAdapters,
								)
						}
						else -> break
					}
				}
			}
			// id is required and throws from !! when absent, while a missing
			// availablePaymentMethods simply stays null.
			return OrderPaymentMethods(
				id = id!!,
				availablePaymentMethods = availablePaymentMethods,
			)
		}
		
		fun writeOrderPaymentMethods(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderPaymentMethods) {writer.name("id")
			StringAdapter.toJson(writer, customScalarAdapters, value.id)
			writer.name("availablePaymentMethods")
			// The same adapter chain writes a null list as JSON null and keeps null entries inside
			// the array.
			PaymentMethod_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.availablePaymentMethods)
		}
	}
}
