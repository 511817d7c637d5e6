package app.profile.payments

import app.ui.HiltScreenFragment

/** The stored payment method screen. */
class PaymentMethodFragment : HiltScreenFragment() {
    /** What the screen tells its host: the payment method changed. */
    sealed interface PaymentFragmentEvent {
        object Updated : PaymentFragmentEvent
    }
}
