package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import no.talrebex.jalritia.R

/**
 * View binding of country_list_separator.xml: a single text, the letter heading a group of
 * countries.
 */
class CountryListSeparatorBinding(val root: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CountryListSeparatorBinding {
            val root = inflater.inflate(R.layout.country_list_separator, parent, false) as TextView
            if (attachToParent) parent?.addView(root)
            return CountryListSeparatorBinding(root)
        }
    }
}
