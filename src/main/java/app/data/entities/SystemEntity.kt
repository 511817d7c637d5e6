package app.data.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The stored system (city) the app serves. SystemEntity() is an undefined system, stored until
 * the first metadata arrives.
 */
@Serializable
@SerialName("no.talrebex.jalritia.data.local.entities.SystemEntity")
data class SystemEntity(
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
    val boundaries: List<CoordinateEntity> = emptyList(),
    val sponsor: Sponsor? = null,
    val gestaltType: GestaltType = GestaltType.BIKESHARING,
    val paymentProvider: PaymentProvider = PaymentProvider.STRIPE,
    val workingHours: WorkingHours2? = null,
    val timezone: String? = null,
    val partners: List<PartnerInfo> = emptyList(),
    val suspendDebtorEnabled: Boolean = false,
    val configuration: ConfigurationEntity = ConfigurationEntity(false),
    val hasVirtualCapabilityPreference: Boolean = false,
    val registrationFeeEnabled: Boolean = false,
    val registrationFeeAmount: Double = 0.0,
    val requiredUserInput: RequiredUserInput2? = null,
    val walletEnablement: WalletEnablement2 = WalletEnablement2.DISABLED,
    val walletMinBalance: Double = 0.0,
    val availablePaymentMethods: List<PaymentMethodType2> = emptyList(),
    val legalConsents: List<LegalConsentEntity> = emptyList(),
    val isRegistrationEnabled: Boolean = true,
    val userEmailConfirmationRequired: Boolean = false
)
