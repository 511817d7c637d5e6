package app.state

import io.michaelrocks.libphonenumber.android.NumberParseException
import timber.log.Timber
import phonenumber.NumberUtil

class PhoneNumberFormatter(val phoneNumberUtil: NumberUtil) {

    /**
     * Only NumberParseException is caught; any other exception from parsing or formatting reaches
     * the caller.
     */
    fun formatNumber(phone: String): String {
        try {
            val parsedNumber = phoneNumberUtil.parse(phone)
            val countryCode = phoneNumberUtil.regionCodeFor(parsedNumber)
            // Numbers from region "NO" use format style 3, all others style 2
            val format = if (countryCode == "NO")
                3
            else
                2
            return phoneNumberUtil.format(parsedNumber, format)
        } catch (e: NumberParseException) {
            Timber.e("Could not parse number $phone")
        }

        // On a parse failure the input is returned with a "+" prefix and is not otherwise changed.
        return "+$phone"
    }

}
