package app.session

import jalritia.api.JalritiaApi

/**
 * The wallet screens reach the platform through api.
 */
class WalletRepository(val api: JalritiaApi)
