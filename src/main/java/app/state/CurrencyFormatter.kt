package app.state

import app.format.NumberFormatProvider
import java.util.Currency

/**
 * Formats amounts as money in the device locale, in the system's currency unless another is named.
 * A missing amount is shown as zero.
 */
class CurrencyFormatter(private val numberFormatProvider: NumberFormatProvider) {

    fun format(amount: Double?): String = numberFormatProvider.currencyFormat().format(amount ?: 0.0)

    fun getFormattedCurrency(amount: Double, currencyCode: String): String {
        val format = numberFormatProvider.currencyFormat()
        format.currency = Currency.getInstance(currencyCode)
        return format.format(amount)
    }
}
