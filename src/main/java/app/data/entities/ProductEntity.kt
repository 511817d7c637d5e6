/*
 * Holds one product's catalogue data: identity, name, price, validity window, purchase and renewal
 * settings, partners and price matrices. It is serializable under a fixed serial name. Only id is
 * required; every other property has a default, which is also the value used when that key is
 * absent in decoded input. equals, hashCode and toString are written by hand and cover all
 * fourteen constructor properties, so any new property must be added to all three.
 */
package app.data.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.data.entities.PartnerInfo as PartnerEntity
import kotlinx.datetime.Instant as ScheduledDateTime
import kotlin.time.Duration as DurationInMilliseconds

@Serializable
@SerialName("no.talrebex.jalritia.data.local.entities.ProductEntity")
public class ProductEntity(
    public val id: ProductIdEntity,
    public val name: String = "",
    public val price: Double = 0.0,
    public val description: String? = null,
    public val productType: ProductKind? = null,
    public val validFrom: ScheduledDateTime? = null,
    public val validTo: ScheduledDateTime? = null,
    public val isPurchasable: Boolean = false,
    public val duration: DurationInMilliseconds = DurationInMilliseconds.ZERO,
    public val renewalOptMethod: ProductCode = ProductCode.DISABLED,
    public val partners: List<PartnerEntity>? = null,
    public val connectionPriceMatrices: List<PriceMatrixToVehicleCategoryEntity>? = null,
    public val freeFloatingDockingFeeAmount: Double? = null,
    public val freeMinutesPerDay: Int? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductEntity) return false
        if (id != other.id) return false
        if (name != other.name) return false
        // price is checked with compareTo against zero rather than with ==, unlike the nullable
        // Double freeFloatingDockingFeeAmount further down.
        if (price.compareTo(other.price) != 0) return false
        if (description != other.description) return false
        if (productType != other.productType) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        if (isPurchasable != other.isPurchasable) return false
        if (duration != other.duration) return false
        if (renewalOptMethod != other.renewalOptMethod) return false
        if (partners != other.partners) return false
        if (connectionPriceMatrices != other.connectionPriceMatrices) return false
        if (freeFloatingDockingFeeAmount != other.freeFloatingDockingFeeAmount) return false
        if (freeMinutesPerDay != other.freeMinutesPerDay) return false
        return true
    }

    /**
     * Folds every property compared in equals into one value, multiplying by 31 at each step. Null
     * properties contribute 0 through Any?.hashCode(), so two products with equal properties get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var tmp = id.hashCode()
        tmp = tmp * 31 + name.hashCode()
        tmp = tmp * 31 + price.hashCode()
        tmp = tmp * 31 + description.hashCode()
        tmp = tmp * 31 + productType.hashCode()
        tmp = tmp * 31 + validFrom.hashCode()
        tmp = tmp * 31 + validTo.hashCode()
        tmp = tmp * 31 + isPurchasable.hashCode()
        tmp = tmp * 31 + duration.hashCode()
        tmp = tmp * 31 + renewalOptMethod.hashCode()
        tmp = tmp * 31 + partners.hashCode()
        tmp = tmp * 31 + connectionPriceMatrices.hashCode()
        tmp = tmp * 31 + freeFloatingDockingFeeAmount.hashCode()
        tmp = tmp * 31 + freeMinutesPerDay.hashCode()
        return tmp
    }

    /**
     * Lists every property in constructor order. Nullable properties that are null print as null.
     */
    override fun toString(): String =
        "ProductEntity(id=$id, name=$name, price=$price, description=$description, productType=$productType, validFrom=$validFrom, validTo=$validTo, isPurchasable=$isPurchasable, duration=$duration, renewalOptMethod=$renewalOptMethod, partners=$partners, connectionPriceMatrices=$connectionPriceMatrices, freeFloatingDockingFeeAmount=$freeFloatingDockingFeeAmount, freeMinutesPerDay=$freeMinutesPerDay)"
}
