/*
 * Gathers facts about the user, station and system that decide whether a trip may start, and
 * reduces them to one ConsentType. Every flag defaults to false, so a default instance reports
 * UNDEFINED. The checks run in a fixed order and the first match wins.
 */
package app.station

/**
 * Conditions that decide whether a trip can start at a station.
 */
data class StationPreTripCheck(
    val isDefined: Boolean = false,
    val stationBrief: String = "",
    val mockedTrips: Boolean = false,
    val isRiding: Boolean = false,
    val isStationEnabled: Boolean = false,
    val userHasSuperpowers: Boolean = false,
    val isSystemInSeason: Boolean = false,
    val isSystemInOpeningHours: Boolean = false,
    val userHasSubscription: Boolean = false,
    val userHasRequiredPaymentMethod: Boolean = false,
    val userHasToUpdateExpiredPaymentMethod: Boolean = false,
    val isSystemSuspendingDebtor: Boolean = false,
    val userHasUnpaidOrders: Boolean = false,
    val userHasUnpaidInvoices: Boolean = false,
    val isUserWalletBalanceLow: Boolean = false,
    val isUserBlocked: Boolean = false,
    val isUserLocationKnown: Boolean = false,
    val isUserLocationFresh: Boolean = false,
    val isUserLocationAccurate: Boolean = false,
    val isUserLocationWithinStationUnlockBounds: Boolean = false,
) {
    /** The first condition that blocks the trip, or [ConsentType.UNLOCKABLE] when none does. */
    val blockingReason: ConsentType
        get() = when {
            !isDefined -> ConsentType.UNDEFINED
            isRiding -> ConsentType.ALREADY_RIDING
            // A mocked-trips instance is unlockable as soon as it is defined and not riding, which
            // skips every later check, station state included.
            mockedTrips -> ConsentType.UNLOCKABLE
            !isStationEnabled -> ConsentType.STATION_IS_UNAVAILABLE
            // Superpowers bypass only the season and opening-hours checks; for example, a
            // superpowered user without a subscription still gets MISSING_SUBSCRIPTION.
            !userHasSuperpowers && !isSystemInSeason -> ConsentType.OUTSIDE_SEASON
            !userHasSuperpowers && !isSystemInOpeningHours -> ConsentType.OUTSIDE_OPENING_HOURS
            !userHasSubscription -> ConsentType.MISSING_SUBSCRIPTION
            !userHasRequiredPaymentMethod -> ConsentType.MISSING_PAYMENT_CARD
            userHasToUpdateExpiredPaymentMethod -> ConsentType.EXPIRED_PAYMENT_CARD
            // Unpaid orders or invoices block only while the system suspends debtors, and orders
            // are reported before invoices.
            isSystemSuspendingDebtor && userHasUnpaidOrders -> ConsentType.HAS_UNPAID_ORDERS
            isSystemSuspendingDebtor && userHasUnpaidInvoices -> ConsentType.HAS_UNPAID_INVOICES
            isUserWalletBalanceLow -> ConsentType.HAS_LOW_WALLET_BALANCE
            isUserBlocked -> ConsentType.ACCOUNT_SUSPENDED
            // Location checks come last, in the order known, fresh, accurate and within bounds; an
            // unknown location reports LOCATION_IS_UNAVAILABLE whatever the other location flags
            // say.
            !isUserLocationKnown -> ConsentType.LOCATION_IS_UNAVAILABLE
            !isUserLocationFresh -> ConsentType.LOCATION_NOT_FRESH
            !isUserLocationAccurate -> ConsentType.LOCATION_NOT_ACCURATE
            !isUserLocationWithinStationUnlockBounds -> ConsentType.OUTSIDE_STATION
            else -> ConsentType.UNLOCKABLE
        }
}
