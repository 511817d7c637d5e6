package app.profile

/**
 * The profile screen's menu rows and links a click asks ProfileFragment to open.
 */
enum class ProfileDestination {
    FIRST_MENU_ITEM,
    SECOND_MENU_ITEM,
    THIRD_MENU_ITEM,
    FIRST_LINK,
    SECOND_LINK,
    /** The card's action buttons: the stored payment method (PaymentMethodFragment). */
    PAYMENT_METHOD,
    /** The notifications row: the notification settings. */
    NOTIFICATIONS
}
