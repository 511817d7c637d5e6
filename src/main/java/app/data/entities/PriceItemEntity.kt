package app.data.entities

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.time.Duration

/**
 * One step of a stored price matrix. All four fields are required.
 */
@Serializable(with = PriceItemSerializer::class)
data class PriceItemEntity(
    val type: PriceItemCode,
    val pricePerPeriod: Double,
    val numberOfPeriods: Int,
    val periodDuration: Duration
) {
    // Used by PriceItemSerializer: bit n of seen1 marks element n as read.
    internal constructor(
        seen1: Int,
        type: PriceItemCode?,
        pricePerPeriod: Double,
        numberOfPeriods: Int,
        periodDuration: Duration?
    ) : this(checkSeen(seen1).let { type!! }, pricePerPeriod, numberOfPeriods, periodDuration!!)

    companion object {
        /**
         * Index 0 serves type, the one element PriceItemSerializer takes from here.
         */
        internal val serializers: Array<KSerializer<PriceItemCode>> = arrayOf(PriceItemCode.serializer())

        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        private fun checkSeen(seen1: Int) {
            if (15 != (seen1 and 15)) {
                throwMissingFieldException(seen1, 15, PriceItemSerializer.descriptor)
            }
        }
    }
}
