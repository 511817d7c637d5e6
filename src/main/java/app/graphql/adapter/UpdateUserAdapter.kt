/*
 * Decodes and encodes the updateUser mutation's data by delegating its single field to
 * AuthenticationResultAdapter inside a buffered object adapter.
 */
package app.graphql.adapter

import app.jalritia.state.AuthUser
import app.jalritia.state.UpdateUserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The user is buffered (obj(true)) because AuthenticationResultAdapter rewinds it to read the user
 * fields.
 */
object UpdateUserAdapter : Adapter<UpdateUserData> {
    val RESPONSE_NAMES = listOf("updateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserData {
        var updateUser: AuthUser? = null
        while (true) {
            // The loop only leaves through the else branch, which runs once selectName reports no
            // listed name left. If updateUser never came, updateUser!! throws NullPointerException
            // there.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> updateUser = AuthenticationResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> return UpdateUserData(updateUser = updateUser!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserData) {
        // Writes the name, then the whole user object, through the same buffered adapter used for
        // reading.
        writer.name("updateUser")
        AuthenticationResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.updateUser)
    }
}
