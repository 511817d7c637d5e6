/*
 * A click callback whose behaviour depends on type: 0 turns a map's values into an item list, 1
 * reads wallet support from system metadata, and any other type maps a Boolean to 3 when true or 2
 * when false.
 */
package app.profile.payments

import callbacks.ClickFunction
import no.talrebex.jalritia.model.SystemMetadata
import util.toItemList

class MetadataSelector(val type: Int) : ClickFunction {
    companion object {
        val VALUES_OF_MAP = MetadataSelector(0)

        val WALLET_SUPPORTED = MetadataSelector(1)

        val WALLET_CHOICE = MetadataSelector(2)
    }

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> (p1 as Map<*, *>).values.toItemList()
            1 -> (p1 as SystemMetadata).isWalletSupported
            else -> if (p1 as Boolean) 3 else 2
        }
    }
}
