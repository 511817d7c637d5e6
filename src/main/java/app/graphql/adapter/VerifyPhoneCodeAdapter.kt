/*
 * Wraps the verifyPhoneCodeAndAuthenticate result in VerifyPhoneCodeData, delegating the nested
 * object to PhoneAuthResultAdapter through a buffered obj(true) in both directions.
 */
package app.graphql.adapter

import app.jalritia.state.VerifyPhoneCodeData
import app.jalritia.state.VerifyPhoneCodeResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data object VerifyPhoneCodeAdapter : Adapter<VerifyPhoneCodeData> {

    val RESPONSE_NAMES = listOf("verifyPhoneCodeAndAuthenticate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPhoneCodeData {
        var verifyPhoneCodeAndAuthenticate: VerifyPhoneCodeResult? = null

        // Loops until selectName reports no further listed name. The field is required, so an
        // object without it throws NullPointerException at the !! check, and with no nullable()
        // wrapper a JSON null is rejected as well.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> verifyPhoneCodeAndAuthenticate = PhoneAuthResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> return VerifyPhoneCodeData(verifyPhoneCodeAndAuthenticate!!)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VerifyPhoneCodeData
    ) {
        // Writes the single field with the same buffered adapter fromJson reads it with, so that a
        // written value reads back through the same path.
        writer.name("verifyPhoneCodeAndAuthenticate")
        PhoneAuthResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.verifyPhoneCodeAndAuthenticate)
    }
}
