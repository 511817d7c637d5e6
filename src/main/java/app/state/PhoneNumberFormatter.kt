/*
 * Formats phone numbers for display with libphonenumber, choosing national or international style
 * by the number's region.
 */
package app.state

import io.michaelrocks.libphonenumber.android.NumberParseException
import timber.log.Timber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneNumberFormatter(val phoneNumberUtil: PhoneNumberUtil) {

    fun formatNumber(phone: String): String {
        try {
            // With a null default region, parsing only succeeds for numbers written with a leading
            // plus and country code.
            val parsedNumber = phoneNumberUtil.parse(phone, null)
            val countryCode = phoneNumberUtil.getRegionCodeForNumber(parsedNumber)
            // Numbers from region "NO" use the national format, all others the international one
            val format = if (countryCode == "NO")
                PhoneNumberUtil.PhoneNumberFormat.NATIONAL
            else
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            return phoneNumberUtil.format(parsedNumber, format)
        } catch (e: NumberParseException) {
            Timber.e("Could not parse number $phone")
        }

        // Unparseable input comes back raw with a plus prefixed.
        return "+$phone"
    }

}
