/*
 * Filters the repository's country list by a search query and marks the selected code, exposing
 * the result as LiveData built by CountryListBuilder. A new query, a new selectedCode or a new
 * country list each rebuild the list on the given dispatcher.
 */
package no.talrebex.jalritia.ui.authentication.phone

import app.ui.onboarding.CountryListBuilder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.session.CountryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class SelectCountryCodeViewModel(

	countryListRepository: CountryRepository,
	val dispatcher: CoroutineDispatcher

) : ViewModel() {

	/**
	 * A name match ignores case but a prefix match does not; the empty starting query matches
	 * every country.
	 */
	val query = MutableStateFlow("")
	val selectedCode = MutableStateFlow("")

	// combines the repository's countries with the query, then with the selected code
	val countryCodes = combine(
		combine(countryListRepository.countries, query) { countries, text -> countries.filter { it.countryName.contains(text, true) || it.numberPrefix.contains(text) } },
		selectedCode,
		{ countries, code -> CountryListBuilder(this, countries, code).build() }
	).asLiveData(viewModelScope.coroutineContext + dispatcher)

}
