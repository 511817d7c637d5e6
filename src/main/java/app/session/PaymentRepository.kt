package app.session

import jalritia.api.JalritiaApi

/**
 * Payments of orders and invoices; the screens pay through api.
 */
class PaymentRepository(val api: JalritiaApi)
