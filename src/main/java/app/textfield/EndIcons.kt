package app.textfield

import com.google.android.material.textfield.TextInputLayout

/** A text field's clear-text end icon: shown while the field has focus and text. */
class ClearTextEndIcon(val textInputLayout: TextInputLayout) {
    fun shouldBeVisible(): Boolean {
        val editText = textInputLayout.editText ?: return false
        return editText.hasFocus() && !editText.text.isNullOrEmpty()
    }

    val editText get() = textInputLayout.editText

    fun animateIcon(visible: Boolean) {
        textInputLayout.isEndIconVisible = visible
    }

    fun refreshIconState() = animateIcon(shouldBeVisible())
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

    /** A click on the icon opens or closes the popup. */
    fun toggleDropdown() {
        (textInputLayout.editText as? android.widget.AutoCompleteTextView)?.let {
            if (it.isPopupShowing) it.dismissDropDown() else it.showDropDown()
            setEndIconChecked(it.isPopupShowing)
        }
    }
}

/** A password field's show/hide end icon: checked while the text shows. */
class PasswordToggleEndIcon(val textInputLayout: TextInputLayout) {
    val textField get() = textInputLayout.editText

    fun refreshIconState() {
        textInputLayout.isEndIconCheckable = true
        textInputLayout.setEndIconActivated(textField?.transformationMethod == null)
    }
}
