/*
 * Wraps a voucher code string in an inline value class.
 */
package no.talrebex.jalritia.model

@JvmInline value class VoucherCode (
  val value: String
)
