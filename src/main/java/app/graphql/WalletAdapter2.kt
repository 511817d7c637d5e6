/*
 * Reads a Wallet2 by taking __typename in a first pass, then rewinding and handing the same object
 * to WalletAdapter for the wallet fields. toJson writes __typename and then the enabled, balance
 * and currency values of walletFields directly rather than through WalletAdapter.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WalletAdapter2 : Adapter<Wallet2> {
	val RESPONSE_NAMES = listOf("__typename")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Wallet2 {
		var __typename: String? = null

		// run hands the built Wallet2 back through return@run, and that value becomes the function
		// result.
		val statement = run {
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}

			// Rewind so the fragment fields are read from the same object
			reader.rewind()
			// Needs a rewindable reader, such as the buffered one obj(true) supplies in
			// UserAdapter.
			val fWallet = WalletAdapter.fromJson(reader, customScalarAdapters)

			// __typename!! throws if the name was absent from the object.
			return@run Wallet2(

				__typename!!, fWallet
			)
		}

		return statement
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Wallet2) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


		val fWallet = value.walletFields
		writer.name("enabled")
		BooleanAdapter.toJson(writer, customScalarAdapters, fWallet.enabled)

		writer.name("balance")
		DoubleAdapter.toJson(writer, customScalarAdapters, fWallet.balance)

		writer.name("currency")
		StringAdapter.toJson(writer, customScalarAdapters, fWallet.currency)
	}
}
