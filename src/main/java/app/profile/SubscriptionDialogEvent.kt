package app.profile

/** Which dialog the subscription card's handler shows, by SubscriptionDialogHandler's kinds. */
object SubscriptionDialogEvent {
    /** A pass can't be bought while the account is suspended: the warning, with repaying. */
    const val BUY_PASS = 3
    /** Turning the renewal on or off, confirmed. */
    const val AUTO_PAYMENT = 1
    /** The freeze options page. */
    const val FREEZE_OPTIONS = 4
    /** Cancelling the freeze, confirmed. */
    const val CONFIRM_CANCEL_FREEZE = 2
    /** The cancel-freeze options page. */
    const val CANCEL_FREEZE_OPTIONS = 5
}
