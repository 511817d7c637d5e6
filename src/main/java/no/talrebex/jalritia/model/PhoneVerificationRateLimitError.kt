package no.talrebex.jalritia.model

import kotlin.time.Duration

/**
 * Too many codes were asked for this phone number: the next may be asked after blockedDuration.
 */
class PhoneVerificationRateLimitError(val blockedDuration: Duration) :
    RuntimeException("Phone verification blocked for $blockedDuration")
