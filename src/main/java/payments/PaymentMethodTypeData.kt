/*
 * Immutable row model: icon and name resources plus the payment method type.
 */
package payments

import no.talrebex.jalritia.model.PaymentMethodType

data class PaymentMethodTypeData(
        val icon: Int,
        val name: Int,
        val paymentMethodType: PaymentMethodType
)
