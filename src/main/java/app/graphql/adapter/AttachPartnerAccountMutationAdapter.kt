/*
 * Data adapter for the attachPartnerAccount mutation result: it reads the single
 * attachPartnerAccount key into AttachPartnerAccountData and writes it back, passing the nested
 * object to PartnerAccountResultAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.jalritia.state.AttachPartnerAccountData
import app.jalritia.state.PartnerAccountResult

object AttachPartnerAccountMutationAdapter : Adapter<AttachPartnerAccountData> {
    val responseNames =
        listOf(
            "attachPartnerAccount"
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AttachPartnerAccountData {
        var attachPartnerAccount: PartnerAccountResult? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj(true) opens the nested object and buffers it, which lets
                // PartnerAccountResultAdapter rewind and read the same object again for each
                // fragment whose type matches.
                0 -> attachPartnerAccount = PartnerAccountResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        // A response without attachPartnerAccount leaves the variable null, and the !! throws
        // NullPointerException.
        return AttachPartnerAccountData(
            attachPartnerAccount = attachPartnerAccount!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AttachPartnerAccountData,
    ) {
        writer.name("attachPartnerAccount")
        PartnerAccountResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.attachPartnerAccount)
    }
}
