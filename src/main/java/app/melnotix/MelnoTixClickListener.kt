/*
 * Hides the soft keyboard before setting closeScreen, so the keyboard does not stay open after
 * leaving.
 */
package app.melnotix

import android.view.View

class MelnoTixClickListener(private val fragment: MelnoTixFragment): View.OnClickListener {

    override fun onClick(v: View) {
        fragment.hideKeyboard()
        fragment.viewModel.closeScreen.value = true
    }

}
