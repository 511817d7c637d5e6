package app.onboarding.redeem

import android.widget.TextView
import app.ui.binding.BeforeYouRedeemBinding

/** The redeem screen's underlined subtitle: its terms link. */
val BeforeYouRedeemBinding.subtitleView: TextView
    get() = termsLink
