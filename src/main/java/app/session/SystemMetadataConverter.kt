/*
 * Converts network SystemMetadata into a SystemEntity for storage, reading only the metadata given
 * at construction. Scalar fields are copied as they are, and nested models are rebuilt as their
 * entity counterparts: boundaries one coordinate at a time, working-hours dates through
 * DistanceUtils.fromDate, and partners, consents and payment methods element by element. Enums are
 * matched by constant name through valueOf. A name the entity enum lacks is caught and replaced by
 * a fallback constant rather than failing the whole conversion, so lists keep their length and
 * order.
 */
package app.session

import app.data.entities.ConfigurationEntity
import app.data.entities.ConsentEnforcement2
import app.data.entities.GestaltType
import app.data.entities.LegalConsentEntity
import app.data.entities.LegalConsentType2
import app.data.entities.PartnerId2
import app.data.entities.PartnerInfo
import app.data.entities.PaymentMethodType2
import app.data.entities.PaymentProvider
import app.data.entities.RequiredUserInput2
import app.data.entities.Sponsor
import app.data.entities.SystemEntity
import app.data.entities.WalletEnablement2
import app.data.entities.WorkingHours2
import app.state.DistanceUtils
import no.talrebex.jalritia.model.PartnerId
import no.talrebex.jalritia.model.SystemMetadata

class SystemMetadataConverter(private val metadata: SystemMetadata) {
    fun convert(): SystemEntity {
        // Nullable nested parts (sponsor, working hours, required user input) stay null when
        // absent. Inside WorkingHours2, a missing start or end date stays null on its own while
        // the other date is still converted.
        return SystemEntity(
            isUndefined = metadata.isUndefined,
            cityName = metadata.cityName,
            cityOperator = metadata.cityOperator,
            contactNumber = metadata.contactNumber,
            contactEmail = metadata.contactEmail,
            currencyCode = metadata.currencyCode,
            inSeason = metadata.inSeason,
            insideOpeningHours = metadata.insideOpeningHours,
            closedReason = metadata.closedReason,
            publicDomain = metadata.publicDomain,
            boundaries = metadata.boundaries.map { coord ->
                app.data.entities.CoordinateEntity(
                    latitude = coord.latitude,
                    longitude = coord.longitude
                )
            },
            sponsor = metadata.sponsor?.let { sponsor ->
                try {
                    // Only a present sponsor is mapped, so a null sponsor stays null, while a
                    // sponsor name missing from the entity enum becomes UNKNOWN.
                    Sponsor.valueOf(sponsor.name)
                } catch (_: IllegalArgumentException) {
                    Sponsor.UNKNOWN
                }
            },
            gestaltType = run {
                val gt = metadata.gestaltType
                try {
                    // Read without a null check, so the result is always a GestaltType, falling
                    // back to UNKNOWN.
                    GestaltType.valueOf(gt.name)
                } catch (_: IllegalArgumentException) {
                    GestaltType.UNKNOWN
                }
            },
            paymentProvider = run {
                val pp = metadata.paymentProvider
                try {
                    // Same name-based match as gestalt type, giving UNKNOWN for a provider the
                    // entity enum lacks.
                    PaymentProvider.valueOf(pp.name)
                } catch (_: IllegalArgumentException) {
                    PaymentProvider.UNKNOWN
                }
            },
            workingHours = metadata.workingHours?.let { wh ->
                WorkingHours2(
                    startDate = wh.startDate?.let { DistanceUtils.fromDate(it) },
                    endDate = wh.endDate?.let { DistanceUtils.fromDate(it) }
                )
            },
            timezone = metadata.timezone,
            partners = metadata.partners.map { partner ->
                PartnerInfo(
                    partnerId = when (partner.partnerId) {
                        // Partners are matched explicitly rather than by name, so only these two
                        // ids carry over. Any other id becomes UNKNOWN while the partner's name is
                        // still kept.
                        PartnerId.MILAN_ATM -> PartnerId2.MILAN_ATM
                        PartnerId.OBOS -> PartnerId2.OBOS
                        else -> PartnerId2.UNKNOWN
                    },
                    name = partner.name
                )
            },
            suspendDebtorEnabled = metadata.suspendDebtorEnabled,
            configuration = ConfigurationEntity(
                showAgreedToSendDataToThirdParties = metadata.configuration.showAgreedToSendDataToThirdParties
            ),
            hasVirtualCapabilityPreference = metadata.hasVirtualCapabilityPreference,
            registrationFeeEnabled = metadata.registrationFeeEnabled,
            registrationFeeAmount = metadata.registrationFeeAmount,
            requiredUserInput = metadata.requiredUserInput?.let { rui ->
                RequiredUserInput2(
                    email = rui.email
                )
            },
            walletEnablement = run {
                val we = metadata.walletEnablement
                try {
                    WalletEnablement2.valueOf(we.name)
                } catch (_: IllegalArgumentException) {
                    // The fallback here is DISABLED rather than an UNKNOWN constant, so an
                    // unrecognised value is stored as disabled.
                    WalletEnablement2.DISABLED
                }
            },
            walletMinBalance = metadata.walletMinBalance,
            availablePaymentMethods = metadata.availablePaymentMethods.map { pm ->
                try {
                    // Each method falls back on its own, so a list whose second name is missing
                    // from PaymentMethodType2 maps to [first, UNKNOWN] instead of losing an entry.
                    PaymentMethodType2.valueOf(pm.name)
                } catch (_: IllegalArgumentException) {
                    PaymentMethodType2.UNKNOWN
                }
            },
            legalConsents = metadata.legalConsents.map { lc ->
                LegalConsentEntity(
                    enforcement = try {
                        ConsentEnforcement2.valueOf(lc.enforcement.name)
                    } catch (_: IllegalArgumentException) {
                        // An unrecognised enforcement level falls back to HIDDEN, not UNKNOWN.
                        ConsentEnforcement2.HIDDEN
                    },
                    type = try {
                        LegalConsentType2.valueOf(lc.type.name)
                    } catch (_: IllegalArgumentException) {
                        // Type and enforcement fall back independently, so a consent is never
                        // dropped, even when both names are unknown.
                        LegalConsentType2.UNKNOWN
                    }
                )
            },
            userEmailConfirmationRequired = metadata.userEmailConfirmationRequired
        )
    }
}
