/*
 * Text heading placed between country entries in a country list.
 */
package no.talrebex.jalritia.model

data class CountrySeparator(
    val text: String,
) : CountryListItem()
