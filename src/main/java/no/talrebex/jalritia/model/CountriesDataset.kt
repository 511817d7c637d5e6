/*
 * Holds the list of countries as one dataset value.
 */
package no.talrebex.jalritia.model

data class CountriesDataset(val countries: List<Country>)
