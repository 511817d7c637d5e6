/*
 * Holds the answer data of the mutation that places an order to deposit money into the wallet.
 */
package app.state

import app.jalritia.state.WalletDepositOrderResult
import com.apollographql.apollo3.api.Mutation

/**
 * placeWalletDepositOrder is non-null.
 */
data class WalletDepositOrderData(
    val placeWalletDepositOrder: WalletDepositOrderResult,
) : Mutation.Data {

    /**
     * Printed under the name Data, with the field's GraphQL name.
     */
    override fun toString() = "Data(placeWalletDepositOrder=$placeWalletDepositOrder)"
}
