package app.textfield

import com.google.android.material.textfield.TextInputLayout

/** A text field's clear-text end icon: shown while the field has focus and text. */
class ClearTextEndIcon(val textInputLayout: TextInputLayout) {
    fun shouldBeVisible(): Boolean {
        val editText = textInputLayout.editText ?: return false
        return editText.hasFocus() && !editText.text.isNullOrEmpty()
    }

    fun animateIcon(visible: Boolean) {
        textInputLayout.isEndIconVisible = visible
    }
}

/** A text field's dropdown end icon: checked while its popup shows. */
class DropdownEndIcon(val textInputLayout: TextInputLayout) {
    var editTextHasFocus = false
    var dropdownPopupDirty = false

    /** The icon is checkable only while the field has focus. */
    fun refreshIconState() {
        textInputLayout.isEndIconCheckable = editTextHasFocus
    }

    fun setEndIconChecked(checked: Boolean) {
        textInputLayout.setEndIconActivated(checked)
    }
}
