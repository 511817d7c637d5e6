package app.map

/**
 * What the map's main action button does; UNDEFINED when there is nothing to offer.
 */
enum class MapAction {
    UNDEFINED,
    BUY_SUBSCRIPTION,
    ADD_PAYMENT_CARD,
    UPDATE_PAYMENT_CARD,
    RESOLVE_UNPAID_ORDERS,
    RESOLVE_UNPAID_INVOICES,
    RESOLVE_SUSPENDED_ACCOUNT,
    TOP_UP_WALLET,
    SCAN_QR,
}
