package app.pricing

/**
 * A warning the map's alert banner can show. Declaration order is priority: the map shows the
 * first one queued.
 */
enum class MapWarningType {
    USER_ACCOUNT_SUSPENDED,
    USER_HAS_MISSING_SUBSCRIPTION,
    USER_HAS_TO_ADD_PAYMENT_METHOD,
    USER_HAS_EXPIRED_PAYMENT_METHOD,
    USER_HAS_UNPAID_ORDERS,
    USER_HAS_UNPAID_INVOICES,
    USER_HAS_WALLET_LOW_BALANCE,
    OUTSIDE_OPENING_HOURS,
    OUTSIDE_SEASON,
    OUTSIDE_SYSTEM_BOUNDS,
}
