package app.profile.payments

/** What is done to the wallet, as PaymentSwitchMaps names it (WALLET_ENABLE, and its three slots). */
enum class WalletAction { WALLET_ENABLE, WALLET_TOP_UP, WALLET_TRANSACTIONS }
