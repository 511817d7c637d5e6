/*
 * Builds the Orders query and reads its answer. document() sends the query text with the
 * orderInfoFields fragment appended from ORDER_INFO_FIELDS. DataAdapter reads the top-level object
 * and hands the currentUser object to CurrentUserAdapter, which reads the orders list through
 * TypedWrapperAdapter. The query takes no variables, so serializeVariables writes nothing. No
 * instance holds state, so equals treats every OrdersQuery as equal and hashCode derives from the
 * fixed name.
 */
package app.jalritia.state

import app.graphql.adapter.TypedWrapperAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The signed-in user's orders, newest first; currentUser is null when nobody is signed in.
 */
class OrdersQuery : Query<OrdersQuery.Data> {

    data class Data(val currentUser: CurrentUser?) : Query.Data

    data class CurrentUser(val orders: List<TypedWrapperData>)

    override fun adapter(): Adapter<Data> = DataAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun id(): String = "8a3d6f1c9e4b7a2d5f0c8e3b6a1d4f9c2e7b5a0d3f6c9e1b4a7d2f5c8e0b3a6d"

    /**
     * $ORDER_INFO_FIELDS is a Kotlin string template that pastes the fragment definition into the
     * document. Without it the server could not resolve the ...orderInfoFields spread.
     */
    override fun document(): String =
        "query Orders { currentUser { orders { __typename ...orderInfoFields } } } $ORDER_INFO_FIELDS"

    override fun name(): String = "Orders"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Query.type).build()

    override fun equals(other: Any?): Boolean = other is OrdersQuery

    /**
     * This matches equals: every instance hashes to "Orders".hashCode(), so equal instances always
     * share a hash.
     */
    override fun hashCode(): Int = name().hashCode()

    object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var currentUser: CurrentUser? = null
            // selectName skips fields not in the list and returns -1 once the object has no more
            // fields, so the loop ends at the object's end. If currentUser never appears, or is
            // JSON null, Data holds null.
            while (reader.selectName(listOf("currentUser")) == 0) {
                currentUser = CurrentUserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            }
            return Data(currentUser)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("currentUser")
            CurrentUserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.currentUser)
        }
    }

    object CurrentUserAdapter : Adapter<CurrentUser> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUser {
            var orders: List<TypedWrapperData> = emptyList()
            // If the orders field is absent, the list stays empty rather than null.
            while (reader.selectName(listOf("orders")) == 0) {
                // TypedWrapperAdapter reads __typename and then rewinds, so each order is buffered.
                orders = TypedWrapperAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
            }
            return CurrentUser(orders)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUser) {
            writer.name("orders")
            TypedWrapperAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.orders)
        }
    }
}
