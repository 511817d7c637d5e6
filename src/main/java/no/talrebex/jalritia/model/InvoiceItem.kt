/*
 * Maps a remote invoice item, known only by its typename, onto one of two item kinds.
 */
package no.talrebex.jalritia.model

import app.jalritia.state.TypenameOnly

sealed class InvoiceItem {
    companion object {
        fun isSupported(type: String): Boolean {
            return type == "InvoiceItemTrip" || type == "InvoiceItemAdjustment"
        }

        /**
         * Matches the same two names as isSupported; calling isSupported first avoids the
         * exception for any other name.
         */
        fun fromRemote(remoteItem: TypenameOnly): InvoiceItem {
            return when (remoteItem.__typename) {
                "InvoiceItemTrip" -> InvoiceItemTrip
                "InvoiceItemAdjustment" -> InvoiceItemAdjustment
                else -> throw IllegalArgumentException("Unknown invoice item type")
            }
        }
    }
}
