package app.profile.payments

import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.model.WalletEnablement

/** The system offers a wallet, opt-in or forced. */
val SystemMetadata.isWalletSupported: Boolean
    get() = walletEnablement != WalletEnablement.DISABLED
