package no.talrebex.jalritia.model

import kotlin.time.Duration

/**
 * Too many verification codes were asked for; no new one is sent for blockedDuration.
 */
class PhoneVerificationRateLimitError(
    val blockedDuration: Duration
) : RuntimeException("Phone verification blocked for $blockedDuration")
