/*
 * Turns a JSON object carrying __typename plus user fragment fields into an AuthUser, and turns an
 * AuthUser back into such an object. fromJson reads __typename first, then rewinds so that
 * UserAdapter.readUser sees the whole object again from its start. toJson writes __typename and
 * then lets UserAdapter.writeUser add its fields to the same open object.
 */
package app.graphql.adapter

import app.jalritia.state.AuthUser
import app.graphql.UserAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthenticationResultAdapter : Adapter<AuthUser> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthUser {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Read the same object again for the fragment fields
        reader.rewind()
        val userFields = UserAdapter.readUser(reader, customScalarAdapters)

        // A missing __typename throws NullPointerException here, but only after the user fields
        // have already been read.
        return AuthUser(userFields, __typename = __typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthUser) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        UserAdapter.writeUser(writer, customScalarAdapters, value.userFields)
    }
}
