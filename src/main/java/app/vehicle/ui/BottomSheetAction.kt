package app.vehicle.ui

/**
 * What the vehicle bottom sheet's action button does. The order is the one
 * VehicleBottomSheetBinding2 reads by ordinal to pick the sheet step; UNDEFINED comes last and
 * picks none.
 */
enum class BottomSheetAction {
    GET_STARTED,
    BUY_SUBSCRIPTION,
    ADD_PAYMENT_CARD,
    RESOLVE_UNPAID_ORDERS,
    RESOLVE_UNPAID_INVOICES,
    TOP_UP_WALLET,
    RESOLVE_SUSPENDED_ACCOUNT,
    SCAN_QR,
    UNDEFINED
}
