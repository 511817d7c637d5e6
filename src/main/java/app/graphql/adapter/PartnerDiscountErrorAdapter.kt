/*
 * Reads and writes PartnerDiscountError, a message plus an error code, as flat fields for
 * PartnerDiscountResultAdapter. The error code travels as its raw string and maps to an enum entry
 * on read, with an unknown string falling back instead of failing.
 */
package app.graphql.adapter

import app.jalritia.state.PartnerDiscountError
import app.graphql.type.PartnerDiscountErrorCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class PartnerDiscountErrorAdapter: Adapter<PartnerDiscountError> {
	companion object {
		/**
		 * selectName returns 0 for message and 1 for errorCode.
		 */
		private val RESPONSE_NAMES: List<String> = listOf("message", "errorCode")
		
		fun readPartnerDiscountError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartnerDiscountError {
			var message: String? = null
			var errorCode: PartnerDiscountErrorCode? = null
			while(true) {
				reader.selectName(RESPONSE_NAMES).let { 
					when (it) {
						0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> {
							// A JSON null errorCode makes nextString()!! throw.
							val __errorCode = reader.nextString()!!
							// A raw value with no matching entry becomes UNKNOWN__, so server
							// codes that the enum lacks still parse.
							errorCode = PartnerDiscountErrorCode.entries.firstOrNull { it.rawValue == __errorCode } ?: PartnerDiscountErrorCode.UNKNOWN__
						}
						else -> break
					}
				}
			}
			// Both fields are required; either one missing throws NullPointerException.
			return PartnerDiscountError(
				message = message!!,
				errorCode = errorCode!!,
			)
		}
		
		fun writePartnerDiscountError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartnerDiscountError) {writer.name("message")
			StringAdapter.toJson(writer, customScalarAdapters, value.message)
			writer.name("errorCode")
			// The enum is written as its rawValue string, the same form the read side matches
			// against.
			writer.value(value.errorCode.rawValue)
		}
	}
}
