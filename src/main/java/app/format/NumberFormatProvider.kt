package app.format

import java.text.NumberFormat

/**
 * Hands out a new currency format for the device locale on each call, since NumberFormat is not
 * thread-safe.
 */
class NumberFormatProvider {
    fun currencyFormat(): NumberFormat = NumberFormat.getCurrencyInstance()
}
