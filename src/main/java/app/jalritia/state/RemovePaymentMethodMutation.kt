/*
 * Asks the server to remove the signed-in user's payment card. The mutation takes no arguments,
 * and MapDataAdapter reads its answer into MapData.
 */
package app.jalritia.state

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Removes the signed-in user's payment card.
 */
class RemovePaymentMethodMutation : Mutation<MapData> {

    override fun adapter(): Adapter<MapData> = MapDataAdapter

    /**
     * Nothing to write: the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun id(): String = "6f2b9d4e1a7c3f8b5d0e2a9c6f3b1d8e4a7c0f5b2d9e6a3c8f1b4d7e0a5c2f9b"

    /**
     * Selects only __typename, so the answer carries no card details.
     */
    override fun document(): String = "mutation RemovePaymentMethod { removePaymentMethod { __typename } }"

    override fun name(): String = "RemovePaymentMethod"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()

    /**
     * With no fields, every instance is equal, and the name-based hash keeps hashCode consistent
     * with that.
     */
    override fun equals(other: Any?): Boolean = other is RemovePaymentMethodMutation

    override fun hashCode(): Int = name().hashCode()
}
