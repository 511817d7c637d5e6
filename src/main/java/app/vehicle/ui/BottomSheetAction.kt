package app.vehicle.ui

/**
 * What the vehicle bottom sheet's action button does.
 */
enum class BottomSheetAction {
    UNDEFINED,
    GET_STARTED,
    ADD_PAYMENT_CARD,
    RESOLVE_SUSPENDED_ACCOUNT,
    RESOLVE_UNPAID_INVOICES,
    RESOLVE_UNPAID_ORDERS,
    TOP_UP_WALLET,
    BUY_SUBSCRIPTION,
    SCAN_QR
}
