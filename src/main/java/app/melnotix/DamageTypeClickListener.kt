/*
 * A click on the custom row sets openCustomDamageType, which the list fragment observes to open
 * the description.
 */
package app.melnotix

import android.view.View

class DamageTypeClickListener (private val damageTypeItemListener: MelnoTixListFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        damageTypeItemListener.viewModel.openCustomDamageType.value = true
    }

}
