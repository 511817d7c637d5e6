/*
 * Wraps a platform error code and the server's optional message in an exception, and turns the
 * code into text for the rider. The exception message is the server's message when there is one,
 * else the code's name. getLocalizedErrorDescription picks a gestalt-worded or a fixed string
 * resource for each code. The wallet and dock-group helpers fill a string resource with a value
 * the caller has already formatted.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.ResourcesProvider
import no.talrebex.jalritia.R

/**
 * An error the platform answered with, by code. Built from a bare message (an unknown error), its
 * code is ERR_GENERIC and its description is that message.
 */
class UipPlatformError(
    val serverErrorCode: ServerErrorCode,
    private val serverMessage: String? = null
) : RuntimeException(serverMessage ?: serverErrorCode.name) {

    /**
     * Giving the bare message ERR_GENERIC sends it to the else branch, which returns the message
     * itself.
     */
    constructor(serverMessage: String) : this(ServerErrorCode.ERR_GENERIC, serverMessage)

    /**
     * Only the codes matched below get their own text; every other code shows the server's message
     * or an empty string.
     */
    enum class ServerErrorCode {
        ERR_GENERIC,
        ERR_MISSING_AUTH_TOKEN,
        ERR_INVALID_AUTH_TOKEN,
        ERR_DOCKGROUP_CLOSED,
        ERR_DOCKGROUP_UNAVAILABLE,
        ERR_DOCKGROUP_IN_SUPERVISOR_MODE,
        ERR_UNRESPONSIVE_DOCKGROUP,
        ERR_INVALID_DOCKGROUP,
        ERR_NO_AVAILABLE_DOCKS,
        ERR_SYSTEM_CLOSED,
        ERR_SYSTEM_NOT_IN_SEASON,
        ERR_NO_VEHICLES_AVAILABLE,
        ERR_VEHICLE_NO_LONGER_AVAILABLE_FOR_SELECTION,
        ERR_UNRESPONSIVE_CONTROLLER,
        ERR_MAX_VEHICLE_COUNT_REACHED,
        ERR_MAX_PENALTY_POINTS_REACHED,
        ERR_SUBSCRIPTION_INACTIVE,
        ERR_COOLOFF_PERIOD,
        ERR_TOO_MANY_REQUESTS,
        ERR_USER_MUST_ADD_PAYMENT_CARD,
        ERR_USER_CARD_EXPIRED,
        ERR_WALLET_BALANCE_LOW,
        ERR_INSUFFICIENT_FUNDS,
        ERR_USER_ALREADY_HAS_RESERVATION,
        ERR_RESERVATIONS_DAILY_LIMIT,
        ERR_RESERVATION_COOLOFF_PERIOD,
    }

    /**
     * The text for the codes the app has one for, else the server's own message, else "" so the
     * caller falls back to its default message.
     */
    fun getLocalizedErrorDescription(
        resourcesProvider: ResourcesProvider,
        gestalt: Gestalt = Gestalt.default()
    ): String = when (serverErrorCode) {
        // These five go through gestalt.form, so their wording follows the system's gestalt.
        // ERR_MAX_PENALTY_POINTS_REACHED reuses the profile's penalties warning text.
        ServerErrorCode.ERR_COOLOFF_PERIOD ->
            gestalt.form(resourcesProvider, Gestalt.TranslationId.PLATFORM_ERROR_COOLOFF_PERIOD)
        ServerErrorCode.ERR_MAX_VEHICLE_COUNT_REACHED ->
            gestalt.form(resourcesProvider, Gestalt.TranslationId.PLATFORM_ERROR_MAX_VEHICLES_COUNT_REACHED)
        ServerErrorCode.ERR_NO_VEHICLES_AVAILABLE ->
            gestalt.form(resourcesProvider, Gestalt.TranslationId.PLATFORM_ERROR_NO_AVAILABLE_VEHICLES)
        ServerErrorCode.ERR_VEHICLE_NO_LONGER_AVAILABLE_FOR_SELECTION ->
            gestalt.form(resourcesProvider, Gestalt.TranslationId.PLATFORM_ERROR_VEHICLE_NO_LONGER_AVAILABLE)
        ServerErrorCode.ERR_MAX_PENALTY_POINTS_REACHED ->
            gestalt.form(resourcesProvider, Gestalt.TranslationId.PROFILE_PENALTIES_WARNING_DESCRIPTION)
        // These three use fixed string resources, whatever the gestalt is.
        ServerErrorCode.ERR_USER_ALREADY_HAS_RESERVATION ->
            resourcesProvider.getString(R.string.error_message_already_active_reservation)
        ServerErrorCode.ERR_RESERVATIONS_DAILY_LIMIT ->
            resourcesProvider.getString(R.string.error_message_reservations_daily_limit)
        ServerErrorCode.ERR_UNRESPONSIVE_CONTROLLER ->
            resourcesProvider.getString(R.string.error_message_unresponsive_controller)
        else -> serverMessage ?: ""
    }

    /**
     * ERR_WALLET_BALANCE_LOW takes the else branch above, so callers use this helper for it.
     * minBalance must already be formatted as text, since it is inserted as is.
     */
    fun getWalletBalanceLowMessage(resourcesProvider: ResourcesProvider, minBalance: String): String =
        resourcesProvider.getString(R.string.wallet_negative_balance, minBalance)

    /**
     * The counterpart for ERR_DOCKGROUP_CLOSED, which also takes the else branch above;
     * workingHours is inserted into the resource as is.
     */
    fun getDockGroupClosedErrorMessage(resourcesProvider: ResourcesProvider, workingHours: String): String =
        resourcesProvider.getString(R.string.platformerror_dockgroup_closed, workingHours)

    /**
     * For example, a code with no message prints as UipPlatformError(ERR_GENERIC, null).
     */
    override fun toString(): String = "UipPlatformError($serverErrorCode, $serverMessage)"
}
