/*
 * Reads and writes WalletDepositOrderError, a required message and description, as flat fields
 * inside an object that OrderResultAdapter2 opens and closes. Keys may arrive in any order, and
 * both must be present.
 */
package app.graphql.adapter

import app.jalritia.state.WalletDepositOrderError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class WalletDepositErrorAdapter: Adapter<WalletDepositOrderError> {
	companion object {
		/**
		 * selectName returns 0 for message and 1 for description.
		 */
		private val RESPONSE_NAMES: List<String> = listOf("message", "description")
		
		fun readWalletDepositError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletDepositOrderError {
			var message: String? = null
			var description: String? = null
			// Unlisted keys are skipped; any result other than 0 or 1 ends the loop.
			while(true) {
				reader.selectName(RESPONSE_NAMES).let { 
					when (it) {
						0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
						else -> break
					}
				}
			}
			// Both fields are required; if either is absent, the !! below throws
			// NullPointerException.
			return WalletDepositOrderError(
				message = message!!,
				description = description!!,
			)
		}
		
		/**
		 * No beginObject or endObject here: both keys join the object the caller is writing.
		 */
		fun writeWalletDepositError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletDepositOrderError) {writer.name("message")
			StringAdapter.toJson(writer, customScalarAdapters, value.message)
			writer.name("description")
			StringAdapter.toJson(writer, customScalarAdapters, value.description)
		}
	}
}
