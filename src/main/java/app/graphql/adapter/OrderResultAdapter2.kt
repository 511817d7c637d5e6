/*
 * Decodes and encodes a WalletDepositOrderResult, whose __typename decides which of two optional
 * parts is filled. An Order goes to OrderPaymentMethodsAdapter and a WalletDepositOrderError to
 * WalletDepositErrorAdapter. Each part is read from the same JSON object after a rewind, so the
 * reader must be buffered. toJson writes the typename and then the fields of whichever part is
 * present, all in one flat object.
 */
package app.graphql.adapter

import app.jalritia.state.WalletDepositOrderResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OrderResultAdapter2: Adapter<WalletDepositOrderResult> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletDepositOrderResult {
		var typename: String? = null
		// This pass only looks for __typename and skips all other keys, leaving the reader at the
		// end of the object.
		while(true) {
			reader.selectName(listOf("__typename")).let { 
				if (it == 0) {
					typename = StringAdapter.fromJson(reader, customScalarAdapters)
				} else break
			}
		}
		// A missing __typename fails here with IllegalStateException instead of later in a branch.
		val __typename = typename ?: throw IllegalStateException("__typename was not found")
		return WalletDepositOrderResult(
			__typename = __typename,
			orderPaymentMethods = if (possibleTypes("Order").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
				// The typename scan consumed the object, so the reader must go back to its start
				// before the Order fields can be read.
				reader.rewind()
				OrderPaymentMethodsAdapter.readOrderPaymentMethods(reader, customScalarAdapters)
			} else null,
			walletDepositOrderError = if (possibleTypes("WalletDepositOrderError").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
				// This branch rewinds as well, so its read does not depend on where the Order
				// branch left the reader.
				reader.rewind()
				WalletDepositErrorAdapter.readWalletDepositError(reader, customScalarAdapters)
			} else null,
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletDepositOrderResult) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		// Part fields are merged into the same object after __typename rather than nested under a
		// key.
		value.orderPaymentMethods?.let {
			OrderPaymentMethodsAdapter.writeOrderPaymentMethods(writer, customScalarAdapters, it)
		}
		value.walletDepositOrderError?.let {
			WalletDepositErrorAdapter.writeWalletDepositError(writer, customScalarAdapters, it)
		}
	}
}
