package app.ui.onboarding

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryBinding
import app.databinding.CountryListSeparatorBinding
import no.talrebex.jalritia.model.Country
import no.talrebex.jalritia.model.CountrySeparator

/**
 * A country row: flag, name and number prefix. A tap makes its prefix the phone screen's country
 * code and closes the list.
 */
class CountryViewHolder(private val binding: CountryBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(country: Country, fragment: SelectCountryCodeFragment) {
        binding.countryFlag.text = country.flagUnicode
        binding.countryName.text = country.countryName
        binding.countryPrefix.text = country.numberPrefix
        binding.root.setOnClickListener {
            fragment.phoneAuthViewModel.countryCode.value = country.numberPrefix
            fragment.navigateBack()
        }
    }
}

/** A separator row holding the letter of the countries below it. */
class SeparatorViewHolder(private val binding: CountryListSeparatorBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(separator: CountrySeparator) {
        binding.root.text = separator.text
    }
}
