package app.profile.payments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PaymentsPagerAdapter(
    fragment: Fragment,
    val pageCount: Int
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = pageCount

    /**
     * Only positions 0 to 2 have a fragment, so a pageCount above 3 makes paging throw.
     */
    override fun createFragment(position: Int): Fragment = when(position) {
        0 -> OrdersFragment()
        1 -> InvoicesFragment()
        2 -> PaymentHistoryFragment()
        else -> throw IllegalArgumentException("$position is not a valid item")
    }
}
