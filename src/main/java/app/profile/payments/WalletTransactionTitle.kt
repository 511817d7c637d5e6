package app.profile.payments

import common.BindingValue
import no.talrebex.jalritia.R

/** The row title of a wallet transaction made by an order of this type. */
fun String?.toTextWithFormat(): BindingValue =
    if (this == "WALLET_DEPOSIT") BindingValue(R.string.wallet_top_up) else BindingValue(R.string.wallet_payment_added)
