/*
 * Sends the device's push token. serializeVariables writes fcmToken, and UpdateFcmTokenAdapter
 * reads the single Boolean answer into UpdateFcmTokenData.
 */
package app.jalritia.state

import app.graphql.adapter.UpdateFcmTokenAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Gives the platform the device's push token for the signed-in user; an empty token stops pushes.
 */
data class UpdateFcmTokenMutation(
    val fcmToken: String
) : Mutation<UpdateFcmTokenData> {

    override fun adapter(): Adapter<UpdateFcmTokenData> = UpdateFcmTokenAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("fcmToken")
        // The token is written exactly as given, with no trimming or check.
        StringAdapter.toJson(writer, customScalarAdapters, fcmToken)
    }

    /**
     * This is the operation id for persisted queries; keep it in step with document().
     */
    override fun id(): String = "37cac60098669bd7427dafdeb14131d5e45b30e51472ded09a90e97adf8824a0"

    /**
     * The answer is a scalar, so it has no selection set, no __typename and no fragment.
     */
    override fun document(): String =
        "mutation UpdateFcmToken(\$fcmToken: String!) { updateFcmToken(fcmToken: \$fcmToken) }"

    override fun name(): String = "UpdateFcmToken"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()
}
