/*
 * Turns a failed start-trip GraphQL result into a StartTripError that holds exactly one
 * UipPlatformError. The public fromRemote switches on __typename, takes the fragment that matches
 * it and passes it to a private overload for that error kind. Each overload maps the server's enum
 * code to a ServerErrorCode. A code with no mapping goes through defaultFallback, which logs it at
 * debug level and yields ERR_GENERIC. An unrecognised typename is logged and also becomes
 * ERR_GENERIC, so the caller always gets a StartTripError and nothing is thrown for unexpected
 * variants.
 */
package no.talrebex.jalritia.model

import app.graphql.MaxPenaltiesError as OnTripMaxPenaltiesError
import app.graphql.MaxVehicleCountError as OnTripMaxVehicleCountError
import app.graphql.StationAvailabilityError as OnTripStationAvailabilityError
import app.graphql.SmartStationError as OnTripSmartStationError
import app.graphql.OnTripSubscriptionError
import app.graphql.SystemAvailabilityError as OnTripSystemAvailabilityError
import app.graphql.TimingError as OnTripTimingError
import app.graphql.OnTripUnknownError
import app.graphql.OnTripVehicleAvailabilityError
import app.graphql.PaymentMethodError
import app.graphql.TripResponseFields
import timber.log.Timber
import app.graphql.type.MaxPenaltiesErrorCode as TripMaxPenaltiesErrorCode
import app.graphql.type.MaxVehicleCountErrorCode as TripMaxVehicleCountErrorCode
import app.graphql.type.PaymentErrorCode as TripPaymentMethodErrorCode
import app.graphql.type.SmartStationErrorCode as TripSmartStationErrorCode
import app.graphql.type.EndTripErrorCode as TripStationAvailabilityErrorCode
import app.graphql.type.SubscriptionErrorCode as TripSubscriptionErrorCode
import app.graphql.type.SystemAvailabilityErrorCode as TripSystemAvailabilityErrorCode
import app.graphql.type.TimingErrorCode as TripTimingErrorCode
import app.graphql.type.VehicleAvailabilityErrorCode as TripVehicleAvailabilityErrorCode

/**
 * This is the error side of StartTripResponse. serverError holds a mapped code or, for the
 * unknown-error kind, the server's message text.
 */
data class StartTripError(val serverError: UipPlatformError) : StartTripResponse() {
  companion object {
    /**
     * StartTripResponse.fromRemote calls this for every typename other than "Trip", so response is
     * expected to be one of the error variants.
     */
    fun fromRemote(response: TripResponseFields): StartTripError {
      // Each branch reads the fragment named by the typename with !!, so a response whose
      // __typename names a fragment that is null throws NullPointerException. Only
      // TripUnknownError keeps the server's text, using "N/A" when the message is null. Example:
      // "TripTimingError" with TOO_MANY_REQUESTS ends as
      // StartTripError(UipPlatformError(ERR_TOO_MANY_REQUESTS)).
      val error = when (response.__typename) {
        "TripSmartStationError" -> fromRemote(response.onTripSmartStationError!!)
        "TripVehicleAvailabilityError" -> fromRemote(response.onTripVehicleAvailabilityError!!)
        "TripStationAvailabilityError" -> fromRemote(response.onTripStationAvailabilityError!!)
        "TripUnknownError" -> UipPlatformError(response.onTripUnknownError!!.message ?: "N/A")
        "TripSubscriptionError" -> fromRemote(response.onTripSubscriptionError!!)
        "TripMaxVehicleCountError" -> fromRemote(response.onTripMaxVehicleCountError!!)
        "TripPaymentMethodError" -> fromRemote(response.onTripPaymentMethodError!!)
        "TripSystemAvailabilityError" -> fromRemote(response.onTripSystemAvailabilityError!!)
        "TripMaxPenaltiesError" -> fromRemote(response.onTripMaxPenaltiesError!!)
        "TripTimingError" -> fromRemote(response.onTripTimingError!!)
        else -> {
          // A server error type with no branch lands here instead of failing, and the typename is
          // logged so it can still be traced.
          Timber.d(
            "Unknown StartTripWithVehicle typename: ${response.__typename}, fallback to generic error."
          )
          UipPlatformError(UipPlatformError.ServerErrorCode.ERR_GENERIC)
        }
      }

      return StartTripError(error)
    }

    /**
     * The overloads are chosen at compile time by the fragment's static type. Every one has the
     * same shape: a when on the code enum, with else going to defaultFallback.
     */
    private fun fromRemote(smartStationError: OnTripSmartStationError): UipPlatformError {
      val code = when (smartStationError
        .smartStationErrorCode) {
        // Both unavailable and not-found station groups collapse to one client code, so the caller
        // cannot tell them apart.
        TripSmartStationErrorCode.DOCKGROUP_UNAVAILABLE,
        TripSmartStationErrorCode.DOCKGROUP_NOT_FOUND -> UipPlatformError.ServerErrorCode.ERR_DOCKGROUP_UNAVAILABLE
        TripSmartStationErrorCode.DOCKGROUP_IN_SUPERVISOR_MODE -> UipPlatformError.ServerErrorCode.ERR_DOCKGROUP_IN_SUPERVISOR_MODE
        TripSmartStationErrorCode.DOCKGROUP_CLOSED -> UipPlatformError.ServerErrorCode.ERR_DOCKGROUP_CLOSED
        TripSmartStationErrorCode.UNRESPONSIVE_DOCKGROUP -> UipPlatformError.ServerErrorCode.ERR_UNRESPONSIVE_DOCKGROUP
        else -> defaultFallback("TripSmartStationErrorCode", smartStationError.smartStationErrorCode)
      }

      return UipPlatformError(code)
    }

    private fun fromRemote(systemAvailabilityError: OnTripSystemAvailabilityError): UipPlatformError {
      val code = when (systemAvailabilityError
        .systemAvailabilityErrorCode) {
        TripSystemAvailabilityErrorCode.SYSTEM_CLOSED -> UipPlatformError.ServerErrorCode.ERR_SYSTEM_CLOSED
        TripSystemAvailabilityErrorCode.SYSTEM_NOT_IN_SEASON -> UipPlatformError.ServerErrorCode.ERR_SYSTEM_NOT_IN_SEASON
        else -> defaultFallback("TripSystemAvailabilityErrorCode", systemAvailabilityError.systemAvailabilityErrorCode)
      }

      return UipPlatformError(code)
    }

    /**
     * This is the only mapper that passes a scope suffix. The log line then reads, for example,
     * "No mapping for TripStationAvailabilityErrorCode X (start trip with vehicle), fallback to
     * generic."
     */
    private fun fromRemote(stationAvailabilityError: OnTripStationAvailabilityError): UipPlatformError {
      val code = when (stationAvailabilityError.stationAvailabilityErrorCode) {
        TripStationAvailabilityErrorCode.DOCKGROUP_CLOSED -> UipPlatformError.ServerErrorCode.ERR_DOCKGROUP_CLOSED
        TripStationAvailabilityErrorCode.INVALID_DOCKGROUP -> UipPlatformError.ServerErrorCode.ERR_INVALID_DOCKGROUP
        else -> defaultFallback("TripStationAvailabilityErrorCode", stationAvailabilityError.stationAvailabilityErrorCode, " (start trip with vehicle)")
      }

      return UipPlatformError(code)
    }

    /**
     * Three vehicle codes map one-to-one. Any other value of the enum becomes ERR_GENERIC.
     */
    private fun fromRemote(vehicleAvailabilityError: OnTripVehicleAvailabilityError): UipPlatformError {
      val code = when (vehicleAvailabilityError.vehicleAvailabilityErrorCode) {
        TripVehicleAvailabilityErrorCode.VEHICLE_NO_LONGER_AVAILABLE_FOR_SELECTION -> UipPlatformError.ServerErrorCode.ERR_VEHICLE_NO_LONGER_AVAILABLE_FOR_SELECTION
        TripVehicleAvailabilityErrorCode.NO_VEHICLES_AVAILABLE -> UipPlatformError.ServerErrorCode.ERR_NO_VEHICLES_AVAILABLE
        TripVehicleAvailabilityErrorCode.UNRESPONSIVE_CONTROLLER -> UipPlatformError.ServerErrorCode.ERR_UNRESPONSIVE_CONTROLLER
        else -> defaultFallback("TripVehicleAvailabilityErrorCode", vehicleAvailabilityError.vehicleAvailabilityErrorCode)
      }

      return UipPlatformError(code)
    }

    /**
     * One constant is mapped, and every other value of the enum falls back to ERR_GENERIC. The
     * penalty and subscription mappers below work the same way.
     */
    private fun fromRemote(maxVehicleCountError: OnTripMaxVehicleCountError): UipPlatformError {
      val code = when (maxVehicleCountError.maxVehicleCountErrorCode) {
        TripMaxVehicleCountErrorCode.MAX_VEHICLE_COUNT_REACHED -> UipPlatformError.ServerErrorCode.ERR_MAX_VEHICLE_COUNT_REACHED
        else -> defaultFallback("TripMaxVehicleCountErrorCode", maxVehicleCountError.maxVehicleCountErrorCode)
      }

      return UipPlatformError(code)
    }

    private fun fromRemote(maxPenaltiesError: OnTripMaxPenaltiesError): UipPlatformError {
      val code = when (maxPenaltiesError.maxPenaltiesErrorCode) {
        TripMaxPenaltiesErrorCode.MAX_PENALTY_POINTS_REACHED -> UipPlatformError.ServerErrorCode.ERR_MAX_PENALTY_POINTS_REACHED
        else -> defaultFallback("TripMaxPenaltiesErrorCode", maxPenaltiesError.maxPenaltiesErrorCode)
      }

      return UipPlatformError(code)
    }

    private fun fromRemote(subscriptionError: OnTripSubscriptionError): UipPlatformError {
      val code = when (subscriptionError.subscriptionErrorCode) {
        TripSubscriptionErrorCode.SUBSCRIPTION_INACTIVE -> UipPlatformError.ServerErrorCode.ERR_SUBSCRIPTION_INACTIVE
        else -> defaultFallback("TripSubscriptionErrorCode", subscriptionError.subscriptionErrorCode)
      }

      return UipPlatformError(code)
    }

    /**
     * A cool-off period and request throttling keep separate client codes, so the caller can tell
     * the two timing cases apart.
     */
    private fun fromRemote(timingError: OnTripTimingError): UipPlatformError {
      val code = when (timingError.timingErrorCode) {
        TripTimingErrorCode.COOLOFF_PERIOD -> UipPlatformError.ServerErrorCode.ERR_COOLOFF_PERIOD
        TripTimingErrorCode.TOO_MANY_REQUESTS -> UipPlatformError.ServerErrorCode.ERR_TOO_MANY_REQUESTS
        else -> defaultFallback("TripTimingErrorCode", timingError.timingErrorCode)
      }

      return UipPlatformError(code)
    }

    /**
     * This overload takes PaymentMethodError rather than an On-prefixed alias, because
     * onTripPaymentMethodError resolves to it. Three payment codes are mapped.
     */
    private fun fromRemote(paymentMethodError: PaymentMethodError): UipPlatformError {
      val code = when (paymentMethodError.paymentErrorCode) {
        TripPaymentMethodErrorCode.USER_MUST_ADD_PAYMENT_CARD -> UipPlatformError.ServerErrorCode.ERR_USER_MUST_ADD_PAYMENT_CARD
        TripPaymentMethodErrorCode.USER_CARD_EXPIRED -> UipPlatformError.ServerErrorCode.ERR_USER_CARD_EXPIRED
        TripPaymentMethodErrorCode.WALLET_BALANCE_LOW -> UipPlatformError.ServerErrorCode.ERR_WALLET_BALANCE_LOW
        else -> defaultFallback("TripPaymentMethodErrorCode", paymentMethodError.paymentErrorCode)
      }

      return UipPlatformError(code)
    }

    /**
     * The code parameter is typed Enum<*> so that every mapper can share this helper. typeName and
     * errorscope only shape the log text, and the result is always ERR_GENERIC. errorscope is
     * appended directly after the code, so callers supply their own leading space.
     */
    private fun defaultFallback(
      typeName: String,
      code: Enum<*>,
      errorscope: String = ""
    ): UipPlatformError.ServerErrorCode {
      // The unmapped code is logged at debug level only, and the caller sees just the generic
      // code.
      Timber.d("No mapping for $typeName $code$errorscope, fallback to generic.")
      return UipPlatformError.ServerErrorCode.ERR_GENERIC
    }
  }
}
