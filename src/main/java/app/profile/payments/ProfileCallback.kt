package app.profile.payments

import no.talrebex.jalritia.ui.profile.ProfileActivity

// Action 0 opens the clicked order, any other action submits a transaction list to the adapter
class ProfileCallback(
    private val fragment: WalletFragment,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // Throws if the value is not a String. The fragment must be hosted by
                // ProfileActivity.
                val orderToken = value as String
                (fragment.activity as ProfileActivity).openOrderDetails(orderToken)
            }
            else -> {
                // Element types are not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.submitList(value as List<WalletTransactionListItemUi>)
            }
        }
    }
}
