/*
 * Shows a wallet banner whose icon, texts and two buttons come from a WalletBannerState passed to
 * setViewState, and reports button taps as WalletBannerAction events on walletBannerEvent. The
 * binding is inflated and attached in the constructor, so it exists before onFinishInflate wires
 * the click listeners.
 */
package no.talrebex.jalritia.ui.profile.payments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import app.ui.binding.PurchaseSummaryBinding
import graphics.uiIcon
import wallet.WalletBannerState

class WalletBannerView : LinearLayout {

    companion object {
        val unset = 0
    }

    val binding: PurchaseSummaryBinding
    val walletBannerEvent = MutableLiveData<Event<WalletBannerAction>>()

    /**
     * Passing 0 as the default style attribute means no theme default style is applied to the
     * view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, unset) {
        val layoutInflater = LayoutInflater.from(context)
        binding = PurchaseSummaryBinding.inflate(layoutInflater, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.firstButton.setOnClickListener {
            walletBannerEvent.value = Event(WalletBannerAction.ButtonFirstClick)
        }

        binding.secondButton.setOnClickListener {
            walletBannerEvent.value = Event(WalletBannerAction.ButtonSecondClick)
        }
    }

    fun setViewState(viewState: WalletBannerState) {
        binding.icon = getContext().uiIcon(viewState.icon)

        binding.leadingText = viewState.leadingText

        binding.trailingText = viewState.trailingText
        // The trailing row is shown only when the trailing text resolves to non-null, non-empty
        // content.
        binding.lastVisible = !viewState.trailingText.resolve(context).isNullOrEmpty()

        binding.firstLabel = viewState.firstLabel
        binding.firstEnabled = viewState.firstEnabled

        binding.secondLabel = viewState.secondLabel
        // The second button is hidden when its label is null.
        binding.secondVisible = viewState.secondLabel != null
        binding.secondEnabled = viewState.secondEnabled
    }
}
