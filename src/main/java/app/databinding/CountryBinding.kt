/*
 * Binds the views of one country row to fields. inflate always inflates without attaching, adds
 * the root to parent itself when asked, then looks up the flag, name and prefix text views by id.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import no.talrebex.jalritia.R

/**
 * View binding of country.xml: a country row with its flag, name and number prefix.
 */
class CountryBinding(
    val root: View,
    val countryFlag: TextView,
    val countryName: TextView,
    val countryPrefix: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CountryBinding {
            val root = inflater.inflate(R.layout.country, parent, false)
            // With a null parent the row stays unattached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return CountryBinding(
                root,
                root.findViewById(R.id.countryFlag),
                root.findViewById(R.id.countryName),
                root.findViewById(R.id.countryPrefix),
            )
        }
    }
}
