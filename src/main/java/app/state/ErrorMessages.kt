/*
 * Turns exceptions into user-facing message text from string resources. errorMessage handles the
 * general case. buildErrorMessage adds special texts for the wallet and closed-dock-group server
 * codes using system metadata, then appends a raw exception dump for users with superpowers. Both
 * fall back to a default string resource when no localized description exists.
 */
package app.state

import app.jalritia.state.ResourcesProvider
import app.session.SystemMetadataRepository
import app.session.UserSessionManager
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.UipPlatformError
import no.talrebex.jalritia.model.UipPlatformError.ServerErrorCode.ERR_DOCKGROUP_CLOSED
import no.talrebex.jalritia.model.UipPlatformError.ServerErrorCode.ERR_INSUFFICIENT_FUNDS
import no.talrebex.jalritia.model.UipPlatformError.ServerErrorCode.ERR_WALLET_BALANCE_LOW
import no.talrebex.jalritia.model.ZonedWorkingHours

object ErrorMessages {

    fun errorMessage(
        e: Throwable,
        resourcesProvider: ResourcesProvider,
        defaultMsgId: Int = R.string.error_generic_unknown_message,
        gestalt: Gestalt = Gestalt.default()
    ): String {
        // Only UipPlatformError carries its own localized description; an empty one, and every
        // other throwable, yields defaultMsgId formatted with no arguments.
        return if (e is UipPlatformError) {
            e.getLocalizedErrorDescription(resourcesProvider, gestalt).let {
                if (it.isEmpty()) resourcesProvider.formatString(arrayOf(), defaultMsgId) else it
            }
        } else {
            resourcesProvider.formatString(arrayOf(), defaultMsgId)
        }
    }

    fun buildErrorMessage(
        e: Exception,
        resourcesProvider: ResourcesProvider,
        systemRepository: SystemMetadataRepository,
        userRepository: UserSessionManager,
        currencyFormatter: CurrencyFormatter
    ): String {
        return buildString {
            if (e is UipPlatformError) {
                append(
                    when (e.serverErrorCode) {
                        // Both balance codes show the same message, with the minimum wallet
                        // balance formatted as currency.
                        ERR_WALLET_BALANCE_LOW, ERR_INSUFFICIENT_FUNDS -> {
                            e.getWalletBalanceLowMessage(
                                resourcesProvider,
                                currencyFormatter.format(systemRepository.metadata.walletMinBalance)
                            )
                        }
                        ERR_DOCKGROUP_CLOSED -> {
                            val metadata = systemRepository.metadata
                            // The closed message quotes the system's working hours in the system
                            // time zone via DateTimeUtils.formatWorkingHours.
                            val workingHours = DateTimeUtils.formatWorkingHours(
                                ZonedWorkingHours(metadata.workingHours, metadata.timezone)
                            )
                            e.getDockGroupClosedErrorMessage(resourcesProvider, workingHours)
                        }
                        else -> {
                            errorMessage(
                                e,
                                resourcesProvider,
                                gestalt = systemRepository.metadata.gestalt,
                            )
                        }
                    }
                )
            } else {
                append(
                    errorMessage(
                        e,
                        resourcesProvider,
                        gestalt = systemRepository.metadata.gestalt,
                    )
                )
            }

            // Superpowers users see the exception text on a new line after the message, using
            // toString for platform errors and describeThrowable for others.
            if (userRepository.hasSuperpowers()) {
                val exceptionText = if (e is UipPlatformError) e.toString() else describeThrowable(e)
                append("\nSuperpowers: ")
                append(exceptionText)
            }
        }
    }

    /**
     * Prefers the cause's message, and gives the throwable's own toString when there is no cause
     * or the cause has no message.
     */
    fun describeThrowable(e: Throwable): String {
        return e.cause?.message ?: e.toString()
    }

}
