package app.profile

import common.BindingValue

/**
 * The account card: the user's name and phone, or the penalty warning with its action.
 */
data class AccountViewState(
    @JvmField val title: BindingValue,
    @JvmField val subtitle: BindingValue,
    @JvmField val isPrimaryActionVisible: Boolean,
    @JvmField val isDetailsVisible: Boolean
)
