/*
 * Wraps the detachPartnerAccount mutation field in DetachPartnerAccount, and the field has no
 * nullable() wrapper. obj(true) buffers the object so that DetachPartnerAccountResultAdapter can
 * rewind over it for each type condition that matches.
 */
package app.graphql.adapter

import app.state.DetachPartnerAccount
import app.state.DetachPartnerAccountResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object DetachPartnerAccountAdapter : Adapter<DetachPartnerAccount> {
    val RESPONSE_NAMES = listOf("detachPartnerAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetachPartnerAccount {
        var detachPartnerAccountResult: DetachPartnerAccountResult? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> detachPartnerAccountResult = DetachPartnerAccountResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws NullPointerException when the response has no detachPartnerAccount key. After
        // this line the value counts as non-null, so the constructor can take it.
        detachPartnerAccountResult!!

        return DetachPartnerAccount(detachPartnerAccountResult = detachPartnerAccountResult)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetachPartnerAccount) {
        writer.name("detachPartnerAccount")
        DetachPartnerAccountResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.detachPartnerAccountResult)
    }
}
