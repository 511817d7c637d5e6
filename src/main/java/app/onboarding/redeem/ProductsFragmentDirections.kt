package app.onboarding.redeem

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.talrebex.jalritia.R

/**
 * The actions of the products destination in nav_onboarding, as Safe Args names them.
 */
class ProductsFragmentDirections private constructor() {
    companion object {
        fun welcome(): NavDirections = ActionOnlyNavDirections(R.id.welcome)
    }
}
