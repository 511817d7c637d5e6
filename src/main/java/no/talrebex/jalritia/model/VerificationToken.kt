/*
 * Turns a phone verification response into a token or a thrown error, choosing the branch by the
 * response's type name.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.PhoneVerification
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Token received from a phone verification.
 */
@JvmInline
value class VerificationToken(val value: String = "") {
  companion object {
    fun fromRemote(mutationResponse: PhoneVerification): VerificationToken {
      // Each branch assumes the field matching its type name is set; if it is null, the !! throws
      // a NullPointerException.
      return when (mutationResponse.typename) {
        "PhoneVerification" -> {
          mutationResponse.phoneVerification!!.sid.let { token ->
            VerificationToken(token)
          }
        }
        "PhoneVerificationRateLimit" -> {
          // The rate limit duration is read as seconds, so a value of 30 becomes a 30-second
          // duration in the thrown error.
          mutationResponse.rateLimit!!.let { fault ->
            throw PhoneVerificationRateLimitError(
                fault.duration.toDuration(DurationUnit.SECONDS)
            )
          }
        }
        "PhoneVerificationError" -> {
          mutationResponse.phoneVerificationError!!.let { error ->
            throw PhoneVerificationError(
                PhoneVerificationErrorCode.fromRemote(error.errorCode)
            )
          }
        }
        else -> {
          // Any type name not listed above becomes a generic platform error.
          throw UipPlatformError(UipPlatformError.ServerErrorCode.ERR_GENERIC)
        }
      }
    }
  }
}
