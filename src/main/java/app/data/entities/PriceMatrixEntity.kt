/*
 * Price items plus a last-period flag; neither field has a default, so decoding requires both.
 */
package app.data.entities

import kotlinx.serialization.Serializable
import app.data.entities.PriceItemEntity as PriceItem

@Serializable
data class PriceMatrixEntity(
  val items: List<PriceItem>,
  val isLastPeriodInfinite: Boolean
) {
    companion object
}
