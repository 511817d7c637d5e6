package no.talrebex.jalritia.model

/**
 * Inline wrapper so wallet transaction ids are a distinct type from other strings.
 */
@JvmInline
value class WalletTransactionId(val value: String)
