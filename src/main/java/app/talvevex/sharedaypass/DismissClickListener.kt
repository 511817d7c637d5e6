package app.talvevex.sharedaypass

import android.content.DialogInterface

/**
 * The button index `which` is ignored; only kind decides the action.
 */
class DismissClickListener(private val kind: Int) : DialogInterface.OnClickListener {

    // Kinds 9, 10, 17 and 19 tolerate a missing dialog; kind 16 cancels instead of dismissing.
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            9, 10, 17, 19 -> dialog?.dismiss()
            // A null dialog throws here.
            16 -> dialog!!.cancel()
            else -> dialog!!.dismiss()
        }
    }
}
