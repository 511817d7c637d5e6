/*
 * Translates products between the stored ProductEntity shape and the Product model in both
 * directions, together with their partners and per-vehicle-category price matrices, and names
 * keyboard type codes. toProduct and toEntity mirror each other field by field. Enum fields go
 * through when blocks or name lookups that fall back to an UNKNOWN constant instead of throwing.
 * Durations are kotlin Duration values on the entity side and whole minutes on the model side.
 */
package app.util.jalritia

import app.data.entities.ConnectionPriceMatrixTypeEntity
import app.data.entities.PartnerInfo
import app.data.entities.PartnerId2
import app.data.entities.PriceMatrixEntity
import app.data.entities.PriceItemCode as PriceMatrixItemCode
import app.data.entities.PriceItemEntity as PriceMatrixItemEntity
import app.data.entities.PriceMatrixToVehicleCategoryEntity
import app.data.entities.ProductCode
import app.data.entities.ProductEntity
import app.data.entities.ProductKind
import app.data.entities.VehicleCode
import app.util.toDate
import app.util.toTimestamp
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import no.talrebex.jalritia.model.Partner
import no.talrebex.jalritia.model.PartnerId
import no.talrebex.jalritia.model.PriceMatrix
import no.talrebex.jalritia.model.PriceMatrixItem
import no.talrebex.jalritia.model.PriceMatrixItemType
import no.talrebex.jalritia.model.PriceMatrixToVehicleCategory
import no.talrebex.jalritia.model.Product
import no.talrebex.jalritia.model.ProductId
import no.talrebex.jalritia.model.ProductRenewalOptMethod
import no.talrebex.jalritia.model.ProductType
import no.talrebex.jalritia.model.VehicleCategory
import app.data.entities.ProductIdEntity

/**
 * File-private, so it does not clash with the identically named helper in PartnerMapping.
 */
private fun valueEquals(value: Int, other: Int) = value == other

/**
 * Builds the model from a stored entity; duration is cut to whole minutes, so 90 seconds becomes
 * 1, and nested partner ids go through toPartnerId.
 */
internal fun ProductEntity.toProduct() = Product(
    id = ProductId(id.value),
	name = name,
	price = price,
	description = description,
	productType = when (productType) {
        // Any other value yields a null productType rather than an unknown constant.
        ProductKind.ABSOLUTE -> ProductType.ABSOLUTE
	    ProductKind.RELATIVE -> ProductType.RELATIVE
        else -> null
    },
	validFrom = this.validFrom?.toDate(),
	validTo = this.validTo?.toDate(),
	isPurchasable = isPurchasable,
	durationInMinutes = this.duration.toLong(DurationUnit.MINUTES),
	renewOptMethod = when (renewalOptMethod) {
        // Unmatched renewal codes map to ProductRenewalOptMethod.UNKNOWN.
        ProductCode.OPT_IN -> ProductRenewalOptMethod.IN
        ProductCode.OPT_OUT -> ProductRenewalOptMethod.OUT
        ProductCode.FORCED -> ProductRenewalOptMethod.FORCED
        ProductCode.DISABLED -> ProductRenewalOptMethod.DISABLED
        else -> ProductRenewalOptMethod.UNKNOWN
    },
	partners = partners?.map { Partner(it.partnerId.toPartnerId(), it.name) },
	connectionPriceMatrices = connectionPriceMatrices?.map { connection ->
        PriceMatrixToVehicleCategory(
            priceMatrix = PriceMatrix(
                items = connection.priceMatrix.items.map { item ->
                    PriceMatrixItem(
                        type = when (item.type) {
                            // Item period durations are likewise truncated to whole minutes and
                            // narrowed to Int, so 150 seconds gives 2; unmatched item types become
                            // UNKNOWN.
                            PriceMatrixItemCode.UNLOCK -> PriceMatrixItemType.UNLOCK
                            PriceMatrixItemCode.PERIOD -> PriceMatrixItemType.PERIOD
                            else -> PriceMatrixItemType.UNKNOWN
                        },
                        pricePerPeriod = item.pricePerPeriod,
                        numberOfPeriods = item.numberOfPeriods,
                        periodDurationInMin = item.periodDuration.toLong(DurationUnit.MINUTES).toInt(),
                    )
                },
                isLastPeriodInfinite = connection.priceMatrix.isLastPeriodInfinite,
            ),
	        type = try {
                // Matches constants by name, so it works only while both enums share spelling; a
                // name missing from the model enum throws IllegalArgumentException, which becomes
                // UNKNOWN, as does a NullPointerException.
                PriceMatrixToVehicleCategory.ConnectionPriceMatrixType.valueOf(connection.type.name)
            } catch (e: IllegalArgumentException) {
                PriceMatrixToVehicleCategory.ConnectionPriceMatrixType.UNKNOWN
            } catch (e: NullPointerException) {
                PriceMatrixToVehicleCategory.ConnectionPriceMatrixType.UNKNOWN
            },
            // A missing category falls back to a plain bike
            vehicleCategory = connection.vehicleCategory?.let { category ->
                when (category) {
                    // A present but unrecognised code gives UNKNOWN, whereas only a null category
                    // takes the BIKE default below.
                    VehicleCode.BIKE -> VehicleCategory.BIKE
	                VehicleCode.EBIKE -> VehicleCategory.EBIKE
	                VehicleCode.EBIKE_WITH_CHILDSEAT -> VehicleCategory.EBIKE_WITH_CHILDSEAT
	                VehicleCode.SCOOTER -> VehicleCategory.SCOOTER
	                else -> VehicleCategory.UNKNOWN
                }
            } ?: VehicleCategory.BIKE,
        )
    },
	freeFloatingDockingFeeAmount = freeFloatingDockingFeeAmount,
	freeMinutesPerDay = freeMinutesPerDay,
	)

/**
 * Reverse of toProduct; minutes become a Duration again, so seconds dropped on the way in are not
 * restored.
 */
internal fun Product.toEntity() = ProductEntity(
	id = ProductIdEntity(id.value),
	name = name,
	price = price,
	description = description,
	productType = productType?.let {
        // This when has no else, so it must list every ProductType constant; a null productType
        // stays null through let.
        when (it) {
            ProductType.ABSOLUTE -> ProductKind.ABSOLUTE
		    ProductType.RELATIVE -> ProductKind.RELATIVE
        }
    },
	validFrom = this.validFrom?.toTimestamp(),
	validTo = this.validTo?.toTimestamp(),
	isPurchasable = isPurchasable,
	duration = durationInMinutes.toDuration(DurationUnit.MINUTES),
	renewalOptMethod = when (renewOptMethod) {
        // UNKNOWN and any other unmatched method are written as ProductCode.UNKNOWN.
        ProductRenewalOptMethod.IN -> ProductCode.OPT_IN
	    ProductRenewalOptMethod.OUT -> ProductCode.OPT_OUT
	    ProductRenewalOptMethod.FORCED -> ProductCode.FORCED
	    ProductRenewalOptMethod.DISABLED -> ProductCode.DISABLED
        else -> ProductCode.UNKNOWN
    },
	partners = partners?.map {
		// Inline reverse of toPartnerId: ids beyond the two known partners are stored as
		// PartnerId2.UNKNOWN.
		PartnerInfo(when (it.partnerId) {
			PartnerId.MILAN_ATM -> PartnerId2.MILAN_ATM
			PartnerId.OBOS -> PartnerId2.OBOS
			else -> PartnerId2.UNKNOWN
		}, it.name)
	},
	connectionPriceMatrices = connectionPriceMatrices?.map {
		PriceMatrixToVehicleCategoryEntity(
			priceMatrix = PriceMatrixEntity(
				items = it.priceMatrix.items.map {
					// Inside this lambda it is the price item, shadowing the connection; after the
					// items map closes, it again refers to the connection.
					PriceMatrixItemEntity(
						type = when (it.type) {
							PriceMatrixItemType.UNLOCK -> PriceMatrixItemCode.UNLOCK
							PriceMatrixItemType.PERIOD -> PriceMatrixItemCode.PERIOD
							else -> PriceMatrixItemCode.UNKNOWN
						},
						pricePerPeriod = it.pricePerPeriod,
						numberOfPeriods = it.numberOfPeriods,
						periodDuration = it.periodDurationInMin.toDuration(DurationUnit.MINUTES),
					)
				},
				isLastPeriodInfinite = it.priceMatrix.isLastPeriodInfinite,
			),
			type = try {
				// Same name-based lookup as in toProduct, now into the entity enum, with the same
				// UNKNOWN fallback on either exception.
				ConnectionPriceMatrixTypeEntity.valueOf(it.type.name)
			} catch (e: IllegalArgumentException) {
				ConnectionPriceMatrixTypeEntity.UNKNOWN
			} catch (e: NullPointerException) {
				ConnectionPriceMatrixTypeEntity.UNKNOWN
			},
			vehicleCategory = when (it.vehicleCategory) {
				// There is no null default here, so a BIKE that came from the null fallback in
				// toProduct is stored as BIKE; other values map to VehicleCode.UNKNOWN.
				VehicleCategory.BIKE -> VehicleCode.BIKE
				VehicleCategory.EBIKE -> VehicleCode.EBIKE
				VehicleCategory.EBIKE_WITH_CHILDSEAT -> VehicleCode.EBIKE_WITH_CHILDSEAT
				VehicleCategory.SCOOTER -> VehicleCode.SCOOTER
				else -> VehicleCode.UNKNOWN
			},
		)
	},
	freeFloatingDockingFeeAmount = freeFloatingDockingFeeAmount,
	freeMinutesPerDay = freeMinutesPerDay,
	)

/**
 * Codes 1 through 9 map to names, for example 7 gives Password; 0, negatives and anything above 9
 * give Invalid.
 */
internal fun keyboardTypeName(i: Int): String {
    return when {
        valueEquals(i, 1) -> "Text"
        valueEquals(i, 2) -> "Ascii"
        valueEquals(i, 3) -> "Number"
        valueEquals(i, 4) -> "Phone"
        valueEquals(i, 5) -> "Uri"
        valueEquals(i, 6) -> "Email"
        valueEquals(i, 7) -> "Password"
        valueEquals(i, 8) -> "NumberPassword"
        valueEquals(i, 9) -> "Decimal"
        else -> "Invalid"
    }
}
