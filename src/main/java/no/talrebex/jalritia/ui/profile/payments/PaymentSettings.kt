package no.talrebex.jalritia.ui.profile.payments

import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.model.WalletEnablement

/** The system's wallet setting, which decides whether wallet payments are offered. */
val SystemMetadata.paymentSettings: WalletEnablement
    get() = walletEnablement

/** A wallet the rider may opt in to, or one the system requires. */
val WalletEnablement.walletSupported: Boolean
    get() = this == WalletEnablement.OPT_IN || this == WalletEnablement.FORCED
