package app.station

/**
 * The outcome of PreServiceCheck.getStatus. MapViewModel picks the map's action by ordinal, so the
 * order here is fixed: the user-side issues from ordinal 3 to 9, then OK.
 */
enum class PreServiceCheckStatus {
    USER_IS_RIDING,
    SYSTEM_OUTSIDE_SEASON,
    SYSTEM_OUTSIDE_OPENING_HOURS,
    USER_HAS_MISSING_SUBSCRIPTION,
    USER_HAS_MISSING_PAYMENT_CARD,
    USER_HAS_EXPIRED_PAYMENT_CARD,
    USER_HAS_UNPAID_ORDERS,
    USER_HAS_UNPAID_INVOICES,
    USER_ACCOUNT_IS_SUSPENDED,
    USER_HAS_LOW_WALLET_BALANCE,
    OK,
    UNDEFINED,
}
