/*
 * Orders countries so those whose numberPrefix equals the given prefix come first, then the rest
 * in their given order, and puts letter separators among the rest. For example, with prefix "+47"
 * the list Norway(+47), Albania, Algeria, Belgium becomes Norway, A, Albania, Algeria, B, Belgium.
 */
package app.ui.onboarding

import no.talrebex.jalritia.model.Country
import no.talrebex.jalritia.model.CountrySeparator
import no.talrebex.jalritia.ui.authentication.phone.SelectCountryCodeViewModel

/**
 * Creates a list of countries with group separators. Countries with the given number prefix come
 * first; among the other countries a separator is added for every new beginning letter
 */
class CountryListBuilder(
    private val countryCodeViewModel: SelectCountryCodeViewModel,
    private val countries: List<Country>,
    private val numberPrefix: String
) {
    fun build(): List<Any> = with(countryCodeViewModel) {
        countries
            .groupBy { it.numberPrefix == numberPrefix }
            .run { get(true).orEmpty() + get(false).orEmpty() }
            .run {
                buildList<Any> {
                    var hasAddedSeparator = false
                    this@run.forEachIndexed { index, country ->
                        val nextName: String? = this@run.getOrNull(index + 1)?.countryName

                        add(country)

                        if (country.numberPrefix != numberPrefix) {
                            // The first name starting with 'A' among the rest gets its separator
                            // inserted before itself, at size - 1; the flag stops a second one.
                            if (!hasAddedSeparator && country.countryName[0] == 'A') {
                                hasAddedSeparator = true
                                add(size - 1, CountrySeparator("A"))
                            }

                            // A separator for the next letter follows each change of first letter;
                            // names must be non-empty, since reading [0] throws otherwise.
                            if (nextName != null && country.countryName[0] != nextName[0]) {
                                add(CountrySeparator("" + nextName[0]))

                                if (nextName[0] == 'A') {
                                    hasAddedSeparator = true
                                }
                            }
                        }
                    }
                }
            }
    }
}
