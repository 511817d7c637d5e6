package app.graphql.adapter

import app.citybike.state.WalletDepositOrderError

abstract class WalletDepositErrorAdapter: Adapter<WalletDepositOrderError> {
	companion object {
		private val RESPONSE_NAMES: List<String> = listOf("message", "description")
		
		/**
		 * message and description are both required. If either is absent, building the result
		 * throws NullPointerException.
		 */
		fun readWalletDepositError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletDepositOrderError {
			var message: String? = null
			var description: String? = null
			while(true) {
				reader.selectName(RESPONSE_NAMES).let { 
					when (it) {
						0 -> message = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
						else -> break
					}
				}
			}
			return WalletDepositOrderError(
				message = message!!,
				description = description!!,
			)
		}
		
		/**
		 * Writes message before description, in the order RESPONSE_NAMES lists them.
		 */
		fun writeWalletDepositError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletDepositOrderError) {writer.name("message")
			Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
			writer.name("description")
			Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
		}
	}
}
