package no.talrebex.jalritia.model

import com.mapbox.geojson.Point
import java.util.Date

/**
 * The system (city) the app serves: its contacts, season and opening hours, boundaries, partners,
 * payment and wallet settings and the legal consents it asks for. An undefined system has
 * isUndefined set until the first metadata arrives.
 */
data class SystemMetadata(
    val isUndefined: Boolean = true,
    val cityName: String = "",
    val cityOperator: String? = null,
    val contactNumber: String? = null,
    val contactEmail: String? = null,
    val currencyCode: String? = null,
    val inSeason: Boolean = true,
    val insideOpeningHours: Boolean = true,
    val closedReason: String? = null,
    val publicDomain: String = "",
    val boundaries: List<Coord> = emptyList(),
    val sponsor: Sponsor? = null,
    val gestaltType: Gestalt.GestaltType = Gestalt.GestaltType.BIKESHARING,
    val paymentProvider: PaymentProvider = PaymentProvider.STRIPE,
    val workingHours: WorkingHours? = null,
    val timezone: String? = null,
    val partners: List<Partner> = emptyList(),
    val suspendDebtorEnabled: Boolean = false,
    val configuration: Configuration = Configuration(),
    val hasVirtualCapabilityPreference: Boolean = false,
    val registrationFeeEnabled: Boolean = false,
    val registrationFeeAmount: Double = 0.0,
    val requiredUserInput: RequiredUserInput? = null,
    val walletEnablement: WalletEnablement = WalletEnablement.DISABLED,
    val walletMinBalance: Double = 0.0,
    val availablePaymentMethods: List<PaymentMethodType> = emptyList(),
    val legalConsents: List<LegalConsent> = emptyList(),
    val isRegistrationEnabled: Boolean = true,
    val userEmailConfirmationRequired: Boolean = false
) {
    val gestalt: Gestalt
        get() = Gestalt(gestaltType)

    /**
     * The system prefers virtually capable vehicles, which the app may unlock by itself.
     */
    val canAutoUnlock: Boolean
        get() = hasVirtualCapabilityPreference

    /**
     * The system asks for the consent to send data to third parties.
     */
    val showAgreedToSendData: Boolean
        get() = configuration.showAgreedToSendDataToThirdParties

    /**
     * The boundaries as map points, in the same order.
     */
    val systemPolygon: List<Point>
        get() = boundaries.map { it.asPoint() }

    /**
     * A sponsor of the system and its logo for dark backgrounds, 0 when it has none. The app's
     * code names no sponsor, so every sponsor is UNKNOWN.
     */
    enum class Sponsor(val onDarkBgLogoResId: Int) {
        UNKNOWN(0)
    }

    enum class PaymentProvider {
        STRIPE,
        PAYEX
    }

    data class WorkingHours(
        val startDate: Date?,
        val endDate: Date?
    )

    data class Configuration(
        val showAgreedToSendDataToThirdParties: Boolean = false
    )
}
