package no.talrebex.jalritia.model

import no.talrebex.jalritia.R

/** The icon and colour of a wallet transaction's row: money in (a top-up) or money out. */
enum class WalletTransactionTypeImage(val drawableResId: Int, val colorResId: Int) {
    DEPOSIT(R.drawable.ic_money_added, R.color.green_700),
    PAYMENT(R.drawable.ic_money_added, R.color.grey_900);

    companion object {
        fun from(type: String) = if (type == "DEPOSIT") DEPOSIT else PAYMENT
    }
}
