/*
 * Describes the main action button and its optional info line; the defaults give a hidden,
 * disabled button with an UNDEFINED action and NORMAL info style.
 */
package stationdetails

import common.BindingValue
import text.TextStyle

data class PrimaryActionButtonViewState(
        val isVisible: Boolean = false,
        val text: BindingValue = BindingValue(),
        val isEnabled: Boolean = false,
        val action: PrimaryAction = PrimaryAction.UNDEFINED,
        val isAdditionalInfoVisible: Boolean = false,
        val additionalInfoText: BindingValue = BindingValue(),
        val additionalInfoType: TextStyle = TextStyle.NORMAL)
