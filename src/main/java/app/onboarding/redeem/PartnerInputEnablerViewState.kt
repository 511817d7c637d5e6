/*
 * View state for a checkbox's text and visibility, hidden by default, with equality and hashing
 * over both fields.
 */
package app.onboarding.redeem

import common.BindingValue

class PartnerInputEnablerViewState(val checkboxText: BindingValue = BindingValue(), val isVisible: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PartnerInputEnablerViewState) {
            return false
        }
        if (isVisible != other.isVisible) {
            return false
        }
        return checkboxText == other.checkboxText
    }

    /**
     * Uses the same two fields as equals, so equal states hash alike; visible gives 1231 * 31 =
     * 38161 plus the text's hash.
     */
    override fun hashCode(): Int = isVisible.hashCode() * 31 + checkboxText.hashCode()

    override fun toString(): String = "PartnerInputEnablerViewState(isVisible=$isVisible, checkboxText=$checkboxText)"
}
