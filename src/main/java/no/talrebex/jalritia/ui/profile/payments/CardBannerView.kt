/*
 * Shows a payment card banner: it inflates an action panel into itself, fills the panel's title,
 * message, icon and two buttons from a PaymentCardBannerViewState, and reports button taps through
 * cardBannerEvent. The click listeners are attached in onFinishInflate, which Android calls only
 * when the view comes from layout XML.
 */
package no.talrebex.jalritia.ui.profile.payments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.MutableLiveData

import app.drawables.DrawableLoader
import app.profile.payments.PaymentCardBannerEvent
import app.profile.payments.PaymentCardBannerViewState

import app.ui.binding.ActionPanelBinding

import no.talrebex.jalritia.R

class CardBannerView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    companion object {
        @JvmField
        val noneValue = 0
    }

    /**
     * With attachToParent set to true, the panel's views become children of this LinearLayout.
     */
    private val binding = ActionPanelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A tap on the primary button posts GO_TO_PAYMENT and a tap on the secondary button posts
     * ADD_PAYMENT.
     */
    val cardBannerEvent = MutableLiveData<PaymentCardBannerEvent>()

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.primaryButton.setOnClickListener {
            cardBannerEvent.value = PaymentCardBannerEvent.GO_TO_PAYMENT
        }

        binding.secondaryButton.setOnClickListener {
            cardBannerEvent.value = PaymentCardBannerEvent.ADD_PAYMENT
        }
    }

    fun setViewState(viewState: PaymentCardBannerViewState) {
        // The icon is the same forbidden-method drawable whatever the state holds.
        binding.icon = DrawableLoader.load(context, R.drawable.ic_payment_method_forbidden)
        binding.message = viewState.subtitle
        binding.title = viewState.title
        binding.primaryLabel = viewState.primaryButtonLabel
        binding.primaryButtonEnabled = viewState.primaryButtonEnabled
        binding.secondaryButtonLabel = viewState.secondaryButtonLabel
        // A null label hides the secondary button, and its enabled flag is still copied.
        binding.secondaryButtonVisible = viewState.secondaryButtonLabel != null
        binding.secondaryButtonEnabled = viewState.secondaryButtonEnabled
    }
}
