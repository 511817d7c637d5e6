package no.talrebex.jalritia.model

/**
 * An error the platform reported, by its server error code. An error the app has no code for is
 * ERR_GENERIC, with the server's message when one came.
 */
class UipPlatformError(
    val serverErrorCode: ServerErrorCode,
    message: String = serverErrorCode.name
) : Exception(message) {

    constructor(message: String) : this(ServerErrorCode.ERR_GENERIC, message)

    enum class ServerErrorCode {
        ERR_GENERIC,
        ERR_MISSING_AUTH_TOKEN,
        ERR_INVALID_AUTH_TOKEN,
        ERR_TOO_MANY_REQUESTS,
        ERR_COOLOFF_PERIOD,
        ERR_RESERVATION_COOLOFF_PERIOD,
        ERR_RESERVATIONS_DAILY_LIMIT,
        ERR_USER_ALREADY_HAS_RESERVATION,
        ERR_NO_VEHICLES_AVAILABLE,
        ERR_VEHICLE_NO_LONGER_AVAILABLE_FOR_SELECTION,
        ERR_MAX_VEHICLE_COUNT_REACHED,
        ERR_MAX_PENALTY_POINTS_REACHED,
        ERR_SUBSCRIPTION_INACTIVE,
        ERR_USER_MUST_ADD_PAYMENT_CARD,
        ERR_USER_CARD_EXPIRED,
        ERR_WALLET_BALANCE_LOW,
        ERR_INSUFFICIENT_FUNDS,
        ERR_SYSTEM_CLOSED,
        ERR_SYSTEM_NOT_IN_SEASON,
        ERR_INVALID_DOCKGROUP,
        ERR_DOCKGROUP_CLOSED,
        ERR_DOCKGROUP_UNAVAILABLE,
        ERR_DOCKGROUP_IN_SUPERVISOR_MODE,
        ERR_UNRESPONSIVE_DOCKGROUP,
        ERR_NO_AVAILABLE_DOCKS,
        ERR_UNRESPONSIVE_CONTROLLER
    }
}
