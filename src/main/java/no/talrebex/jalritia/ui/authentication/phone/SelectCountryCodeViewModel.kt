package no.talrebex.jalritia.ui.authentication.phone

import M8.w_2
import P8.S_2
import P8.i0_2
import P8.w0_2
import T1.c0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.session.CountryRepository

class SelectCountryCodeViewModel(

	countryListRepository: CountryRepository,
	val dispatcher: w_2

) : ViewModel() {

	/**
	 * Both start empty, so the first combined result uses an empty query and an empty selected
	 * code.
	 */
	val query = w0_2.c("")
	val selectedCode = w0_2.c("")

	// combines the repository's countries with the query, then with the selected code
	val countryCodes = i0_2(
		i0_2(countryListRepository.countries, query, c0_2(this, null, 1), 1),
		selectedCode,
		S_2(this, null, 7),
		1
	).asLiveData(viewModelScope.Q())

}
