/*
 * Defines a main action that carries a voucher code value.
 */
package app.main.actions

import no.talrebex.jalritia.model.VoucherCode

data class VoucherCodeInput(val voucherCode: VoucherCode) : MainAction()
