package app.session

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import no.talrebex.jalritia.model.Country

/**
 * The countries a phone number can be from, as the phone number metadata knows them.
 */
class CountryRepository(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Every region with its calling code ("+47"), name in the device's language and flag, sorted by
     * name. Built on dispatcher, since reading the metadata takes a while.
     */
    val countries: Flow<List<Country>> = flow {
        emit(
            phoneNumberUtil.supportedRegions.map { region ->
                Country(
                    shortName = region,
                    numberPrefix = "+" + phoneNumberUtil.getCountryCodeForRegion(region),
                    countryName = Locale("", region).displayCountry,
                    flagUnicode = flagOf(region)
                )
            }.sortedBy { it.countryName }
        )
    }.flowOn(dispatcher)

    /**
     * The flag emoji: each letter of the region code as its regional indicator symbol.
     */
    private fun flagOf(region: String): String =
        region.uppercase(Locale.ROOT).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}
