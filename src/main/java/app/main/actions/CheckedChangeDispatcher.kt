package app.main.actions

import android.view.KeyEvent
import android.widget.CompoundButton
import no.talrebex.jalritia.ui.main.MainActivity

class CheckedChangeDispatcher(
    val target: KeyEvent.Callback,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Kinds 0 to 2 require target to be MainActivity. Any other kind was the Chip library's own
     * forwarding to its private listener, merged into this class by the shrinker; it does nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> (target as MainActivity).settings().setBoolean("showStationPolygons", isChecked)
            1 -> (target as MainActivity).settings().setBoolean("showCityLimitsPolygon", isChecked)
            2 -> (target as MainActivity).settings().setBoolean("showUnlockDiagnostics", isChecked)
            else -> Unit
        }
    }
}
