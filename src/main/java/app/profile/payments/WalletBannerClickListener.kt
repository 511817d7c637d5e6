/*
 * Posts a WalletBannerAction, wrapped in a new Event, to the banner's walletBannerEvent each time
 * a click arrives.
 */
package app.profile.payments

import android.view.View
import no.talrebex.jalritia.ui.profile.payments.Event
import no.talrebex.jalritia.ui.profile.payments.WalletBannerAction
import no.talrebex.jalritia.ui.profile.payments.WalletBannerView

/**
 * Action 0 sends ButtonFirstClick, and any other value sends ButtonSecondClick.
 */
class WalletBannerClickListener(
    private val banner: WalletBannerView,
    private val action : Int
) : View.OnClickListener {


    override fun onClick(view: View?) {
        // action is fixed for each instance, so the two banner buttons need two separate
        // listeners.
        when(action) {
            0 -> run {
                banner.walletBannerEvent.value = Event(WalletBannerAction.ButtonFirstClick)
            }

            else -> {
                banner.walletBannerEvent.value = Event(WalletBannerAction.ButtonSecondClick)
            }
        }
    }
}
