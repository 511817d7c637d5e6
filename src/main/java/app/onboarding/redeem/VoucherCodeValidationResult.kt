/*
 * Pairs the entered code with the product it resolved to.
 */
package app.onboarding.redeem

import no.talrebex.jalritia.model.Product

data class VoucherCodeValidationResult(val voucherCode: String, val productForVoucherCode: Product)
