package app.station.named

import app.station.PreServiceCheck

/*
 * Kotlin names for PreServiceCheck's Java constructor. It lives in its own package because a
 * same-package function with the constructor's parameter types would clash with it.
 */

/** HomeViewModel's names for the flags, in the constructor's order. */
fun PreServiceCheck(
    ready: Boolean,
    isOnTrip: Boolean,
    isSuperUser: Boolean,
    systemIsInSeason: Boolean,
    systemIsInOpeningHours: Boolean,
    userSubscriptionIsActive: Boolean,
    userHasRequiredPaymentMethod: Boolean,
    userHasToUpdateExpiredPaymentMethod: Boolean,
    suspendDebtorEnabled: Boolean,
    userHasUnpaidOrders: Boolean,
    userHasUnpaidInvoices: Boolean,
    userHasLowWalletBalance: Boolean,
    userIsBlocked: Boolean,
) = PreServiceCheck(
    ready, isOnTrip, isSuperUser, systemIsInSeason, systemIsInOpeningHours, userSubscriptionIsActive,
    userHasRequiredPaymentMethod, userHasToUpdateExpiredPaymentMethod, suspendDebtorEnabled,
    userHasUnpaidOrders, userHasUnpaidInvoices, userHasLowWalletBalance, userIsBlocked,
)
