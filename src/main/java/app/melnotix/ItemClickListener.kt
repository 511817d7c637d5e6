/*
 * Toggles one predefined damage type when its row is clicked. The new state is the inverse of the
 * checkbox as currently shown, and selectDamageType receives a mapper that copies only the
 * predefined entry with the matching id, returning all other entries unchanged.
 */
package app.melnotix

import android.view.View
import no.talrebex.jalritia.model.PredefinedDamageType

class ItemClickListener(private val damageTypeItemListener: MelnoTixListFragment, private val breakageType: PredefinedDamageType, private val viewHolder: PredefinedDamageTypeViewHolder ) : View.OnClickListener {

    override fun onClick(v: View) {
        val id = breakageType.id
        val checked = !viewHolder.binding.checkBox.isChecked
        damageTypeItemListener.viewModel.selectDamageType(id) { damageType ->
            if (damageType is PredefinedDamageType && damageType.id == id) damageType.copy(checked = checked) else damageType
        }
    }
}
