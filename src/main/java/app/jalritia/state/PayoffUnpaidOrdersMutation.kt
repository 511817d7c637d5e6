/*
 * Defines the PayoffUnpaidOrders mutation, which takes no variables and reads the answer with
 * PayoffUnpaidOrdersAdapter into PayoffUnpaidOrdersData. It selects each order through
 * orderInfoFields. That fragment's text is the ORDER_INFO_FIELDS constant, which OrdersQuery also
 * appends, so editing it changes both documents.
 */
package app.jalritia.state

import app.graphql.adapter.PayoffUnpaidOrdersAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Charges every unpaid order of the user; the answer is each of those orders as it stands after.
 */
class PayoffUnpaidOrdersMutation : Mutation<PayoffUnpaidOrdersData> {

    override fun adapter(): Adapter<PayoffUnpaidOrdersData> = PayoffUnpaidOrdersAdapter.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun id(): String = "3e7b1f9d5a2c8e04b6d3f1a7c9e5b2d8f0a4c6e1b3d5f7a9c2e4b6d8f0a1c3e5"

    override fun document(): String =
        "mutation PayoffUnpaidOrders { payoffUnpaidOrders { __typename ...orderInfoFields } } $ORDER_INFO_FIELDS"

    override fun name(): String = "PayoffUnpaidOrders"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = app.graphql.type.Mutation.type).build()

    /**
     * With no fields, all instances are equal. hashCode uses the fixed name, so equal instances
     * hash alike.
     */
    override fun equals(other: Any?): Boolean = other is PayoffUnpaidOrdersMutation

    override fun hashCode(): Int = name().hashCode()
}

/**
 * The fragment PaymentAdapter reads.
 */
internal const val ORDER_INFO_FIELDS =
    "fragment orderInfoFields on Order { token amount type status completedAt availablePaymentMethods discount { totalAmountDiscounted } }"
