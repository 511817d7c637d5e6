package app.handlers

import app.melnotix.MelnoTixListFragment
import app.melnotix.ViewState

/**
 * An observer's body; kind says which screen's value it handles on target: 25 the damage report
 * list (MelnoTixListFragment), whose adapter shows the view state's damage types.
 */
class EventHandlerLambda(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            25 -> {
                val fragment = target as MelnoTixListFragment
                fragment.melnoTixAdapter.damageTypes = (value as ViewState).damageTypesList
                fragment.melnoTixAdapter.notifyDataSetChanged()
            }
        }
        return Unit
    }
}
