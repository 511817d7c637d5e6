package app.profile.payments

import android.view.View
import no.talrebex.jalritia.ui.profile.payments.WalletBannerView

/**
 * Action 0 sends LOADED, and any other value sends LOADING.
 */
class WalletBannerClickListener(
    private val banner: WalletBannerView,
    private val action : Int
) : View.OnClickListener {


    override fun onClick(view: View?) {
        when(action) {
            0 -> run {
                banner.walletBannerEvent.k(WalletBannerAction.LOADED)
            }

            else -> {
                banner.walletBannerEvent.k(WalletBannerAction.LOADING)
            }
        }
    }
}
