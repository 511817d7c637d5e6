/*
 * Runs the given Initializer and then dismisses the dialog. All three kind branches do exactly
 * this, so kind does not change behaviour.
 */
package app.main.actions

import android.content.DialogInterface
import callbacks.Initializer

class PositiveClickListener(
    val action: Initializer,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                action.invoke()
                dialog.dismiss()
            }
            1 -> {
                action.invoke()
                dialog.dismiss()
            }
            else -> {
                action.invoke()
                dialog.dismiss()
            }
        }
    }
}
