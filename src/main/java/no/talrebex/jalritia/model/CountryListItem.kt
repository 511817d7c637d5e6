/*
 * Common sealed parent letting a country list mix countries and separators.
 */
package no.talrebex.jalritia.model

sealed class CountryListItem
