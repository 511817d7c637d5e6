/*
 * Immutable display state for the who-am-I section, holding only the user's phone binding.
 */
package app.profile

import common.BindingValue

data class WhoAmISectionViewState(
    @JvmField
    val userPhone: BindingValue
)
