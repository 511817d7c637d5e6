package app.format

import java.text.NumberFormat
import java.util.Currency

/**
 * Hands out a new currency format for the device locale on each call, since NumberFormat is not
 * thread-safe, in the system's currency (currencyCode) once the system is known.
 */
class NumberFormatProvider {
    var currencyCode: () -> String? = { null }

    fun currencyFormat(): NumberFormat = NumberFormat.getCurrencyInstance().apply {
        currencyCode()?.let { currency = Currency.getInstance(it) }
    }
}
