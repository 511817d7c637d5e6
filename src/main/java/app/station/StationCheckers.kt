package app.station

/** The pre-trip and on-trip checks of the selected station (the component's provider39). */
typealias StationCheckerUseCase = StationDetailsViewModel2

/** The checks that come before any station is chosen (the component's provider40). */
typealias PreServiceCheckerUseCase = HomeViewModel

/** StationDetailsViewModel2's names for the flags; trips are never mocked there. */
fun StationPreTripCheck(
    ready: Boolean,
    stationTitleForDebug: String,
    stationIsEnabled: Boolean,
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
    userLocationKnown: Boolean,
    userLocationFresh: Boolean,
    userLocationAccurate: Boolean,
    userLocationWithinUnlockBounds: Boolean,
) = StationPreTripCheck(
    isDefined = ready,
    stationBrief = stationTitleForDebug,
    isRiding = isOnTrip,
    isStationEnabled = stationIsEnabled,
    userHasSuperpowers = isSuperUser,
    isSystemInSeason = systemIsInSeason,
    isSystemInOpeningHours = systemIsInOpeningHours,
    userHasSubscription = userSubscriptionIsActive,
    userHasRequiredPaymentMethod = userHasRequiredPaymentMethod,
    userHasToUpdateExpiredPaymentMethod = userHasToUpdateExpiredPaymentMethod,
    isSystemSuspendingDebtor = suspendDebtorEnabled,
    userHasUnpaidOrders = userHasUnpaidOrders,
    userHasUnpaidInvoices = userHasUnpaidInvoices,
    isUserWalletBalanceLow = userHasLowWalletBalance,
    isUserBlocked = userIsBlocked,
    isUserLocationKnown = userLocationKnown,
    isUserLocationFresh = userLocationFresh,
    isUserLocationAccurate = userLocationAccurate,
    isUserLocationWithinStationUnlockBounds = userLocationWithinUnlockBounds,
)
