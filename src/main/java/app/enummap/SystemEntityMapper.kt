/*
 * Converts between the stored SystemEntity and the SystemMetadata model. Writing a model and
 * applying a server update are handed to SystemMetadataConverter and SystemMetadataUpdater.
 * Reading is done here field by field: nested records are rebuilt as model objects and each enum
 * is matched through byName. Renaming an enum constant on one side only therefore makes that value
 * read back as its fallback rather than fail.
 */
package app.enummap

import app.data.entities.SystemEntity
import app.session.SystemMetadataConverter
import app.session.SystemMetadataUpdater
import app.util.jalritia.toPartnerId
import app.util.toDate
import no.talrebex.jalritia.model.ConsentEnforcement
import no.talrebex.jalritia.model.Coord
import no.talrebex.jalritia.model.Gestalt
import no.talrebex.jalritia.model.LegalConsent
import no.talrebex.jalritia.model.LegalConsentType
import no.talrebex.jalritia.model.Partner
import no.talrebex.jalritia.model.PaymentMethodType
import no.talrebex.jalritia.model.RequiredUserInput
import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.model.SystemMetadataUpdate
import no.talrebex.jalritia.model.WalletEnablement

/**
 * Maps the stored SystemEntity to SystemMetadata and back. Enums are matched by constant name; a
 * stored UNKNOWN, or a name the model lacks, takes the model's fallback.
 */
object SystemEntityMapper {
    /**
     * Builds a fresh entity from the whole model; nothing of any earlier entity is kept.
     */
    fun toEntity(metadata: SystemMetadata): SystemEntity = SystemMetadataConverter(metadata).convert()

    /**
     * Returns the entity the updater derives from entity and update; this method writes nothing to
     * any store itself.
     */
    fun applyUpdate(entity: SystemEntity, update: SystemMetadataUpdate): SystemEntity =
        SystemMetadataUpdater(update).updateEntity(entity)

    /**
     * with makes the entity the receiver, so each right-hand name below reads the stored field of
     * the same name.
     */
    fun toMetadata(systemRecord: SystemEntity): SystemMetadata = with(systemRecord) {
        SystemMetadata(
            isUndefined = isUndefined,
            cityName = cityName,
            cityOperator = cityOperator,
            contactNumber = contactNumber,
            contactEmail = contactEmail,
            currencyCode = currencyCode,
            inSeason = inSeason,
            insideOpeningHours = insideOpeningHours,
            closedReason = closedReason,
            publicDomain = publicDomain,
            boundaries = boundaries.map { Coord(it.latitude, it.longitude) },
            sponsor = sponsor?.let { byName(it.name, SystemMetadata.Sponsor.UNKNOWN) },
            // An unknown stored type falls back to bikesharing, as Gestalt does for the server's.
            gestaltType = byName(gestaltType.name, Gestalt.GestaltType.BIKESHARING),
            paymentProvider = byName(paymentProvider.name, SystemMetadata.PaymentProvider.STRIPE),
            workingHours = workingHours?.let {
                // A missing start or end date stays null, and a missing workingHours record stays
                // null rather than becoming empty hours.
                SystemMetadata.WorkingHours(startDate = it.startDate?.toDate(), endDate = it.endDate?.toDate())
            },
            timezone = timezone,
            partners = partners.map { Partner(it.partnerId.toPartnerId(), it.name) },
            suspendDebtorEnabled = suspendDebtorEnabled,
            configuration = SystemMetadata.Configuration(
                showAgreedToSendDataToThirdParties = configuration.showAgreedToSendDataToThirdParties
            ),
            hasVirtualCapabilityPreference = hasVirtualCapabilityPreference,
            registrationFeeEnabled = registrationFeeEnabled,
            registrationFeeAmount = registrationFeeAmount,
            requiredUserInput = requiredUserInput?.let { RequiredUserInput(email = it.email) },
            walletEnablement = byName(walletEnablement.name, WalletEnablement.UNKNOWN),
            walletMinBalance = walletMinBalance,
            availablePaymentMethods = availablePaymentMethods.map { byName(it.name, PaymentMethodType.UNKNOWN) },
            legalConsents = legalConsents.map {
                // Each stored consent is mapped on its own, keeping list order; an unmatched
                // enforcement reads as HIDDEN and an unmatched type as UNKNOWN.
                LegalConsent(
                    enforcement = byName(it.enforcement.name, ConsentEnforcement.HIDDEN),
                    type = byName(it.type.name, LegalConsentType.UNKNOWN)
                )
            },
            isRegistrationEnabled = isRegistrationEnabled,
            userEmailConfirmationRequired = userEmailConfirmationRequired
        )
    }

    /**
     * Scans the enum's constants in order for an exact, case-sensitive name match. For example,
     * with fallback PaymentMethodType.UNKNOWN, a stored name that no PaymentMethodType constant
     * carries gives UNKNOWN, while a matching name gives that constant.
     */
    private inline fun <reified E : Enum<E>> byName(name: String, fallback: E): E =
        enumValues<E>().firstOrNull { it.name == name } ?: fallback
}
