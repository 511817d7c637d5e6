/*
 * Supplies the three payment pages to a ViewPager2 in the given fragment and lets a deep link
 * switch pages.
 */
package app.profile.payments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import no.talrebex.jalritia.R

class PaymentsPagerAdapter(
    fragment: Fragment,
    val pageCount: Int
) : FragmentStateAdapter(fragment) {
    private val host = fragment

    override fun getItemCount() = pageCount

    /** A deep link to a page (PaymentMethodsFragment.ARG_PAGE): the pager turns to it. */
    fun onDeepLink(page: Int) {
        // Jumps without animation, and does nothing if the host's view has not been created yet.
        host.view?.findViewById<ViewPager2>(R.id.view_pager)?.setCurrentItem(page, false)
    }

    /**
     * Positions 0 to 2 are the only valid pages, so a pageCount above 3 throws when the pager asks
     * for position 3.
     */
    override fun createFragment(position: Int): Fragment = when(position) {
        0 -> OrdersFragment()
        1 -> InvoicesFragment()
        2 -> PaymentHistoryFragment()
        else -> throw IllegalArgumentException("$position is not a valid item")
    }
}
