package search

import androidx.appcompat.widget.SearchView
import app.ui.onboarding.SelectCountryCodeFragment

/**
 * kind 5 is the country code search: each change of the typed text filters the country list.
 */
class SearchQueryListener(val kind: Int, val target: Any) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        (target as SelectCountryCodeFragment).countryCodeViewModel.query.value = newText.orEmpty()
        return true
    }
}
