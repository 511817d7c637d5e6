/*
 * Feeds an observed value into the country-code picker according to caseIndex. Index 0 submits it
 * as the country list. Any other index writes it, as a String, to the view model's selectedCode.
 */
package app.ui.onboarding

import no.talrebex.jalritia.model.CountryListItem
import no.talrebex.jalritia.ui.authentication.phone.SelectCountryCodeViewModel

class SelectCountryCodeCallback(private val listener: SelectCountryCodeFragment, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<CountryListItem>
                // Calls submitList directly, skipping the adapter's items filter, so the list must
                // already hold only CountryListItem.
                listener.adapter.submitList(list)
            }
            else -> {
                val query = value as String
                val codeViewModel = listener.countryCodeViewModel as SelectCountryCodeViewModel
                codeViewModel.selectedCode.value = query
            }
        }
        return Unit
    }
}
