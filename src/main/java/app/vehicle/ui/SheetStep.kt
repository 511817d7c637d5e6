package app.vehicle.ui

/** What the bottom sheet's action button leads the rider to, in the order of its purchase types. */
enum class SheetStep {
    GET_STARTED,
    BUY_SUBSCRIPTION,
    ADD_PAYMENT_CARD,
    RESOLVE_UNPAID_ORDERS,
    RESOLVE_UNPAID_INVOICES,
    TOP_UP_WALLET,
    RESOLVE_SUSPENDED_ACCOUNT,
    SCAN_QR,
}
