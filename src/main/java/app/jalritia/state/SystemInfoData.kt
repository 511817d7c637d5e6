/*
 * Holds one system as the system query answers it. SystemData wraps it, and SystemQuery's document
 * selects exactly these 29 fields, one per property. Nullable properties may arrive null, while
 * registrationEnabled, the fee, wallet, partner and consent fields are non-null. For nested values
 * the query selects little: only formattedNumber for parsedContactNumber, lat and lng for coords,
 * and just the provider's __typename for paymentProvider. Being a data class, two values are equal
 * when every property matches.
 */
package app.jalritia.state

import app.graphql.ProductInfo
import app.graphql.type.PaymentMethod
import app.graphql.type.ResourceType
import app.graphql.type.Sponsor
import app.graphql.type.WalletEnablement
import app.state.DateRange
import app.state.PaymentProvider

/**
 * A system as the system query selects it: where and when it runs, how users register and pay, and
 * which legal consents it asks for.
 */
data class SystemInfoData(
    val id: String,
    val name: String,
    val type: ResourceType,
    val cityName: String,
    val currency: String?,
    val webUrl: String?,
    val inSeason: Boolean?,
    val insideOpeningHours: Boolean?,
    val closedReason: String?,
    val operator: String?,
    val registrationEnabled: Boolean,
    val userEmailConfirmationRequired: Boolean,
    val parsedContactNumber: ParsedContactNumber?,
    val contactEmail: String?,
    val coords: List<LatLngData?>?,
    val sponsor: Sponsor?,
    val paymentProvider: PaymentProvider?,
    val workingHours: DateRange?,
    val timezone: String?,
    val partners: List<ProductInfo>,
    val suspendDebtorEnabled: Boolean,
    val configuration: AgreedToSendDataCheckboxData,
    val hasVirtualCapabilityPreference: Boolean,
    val registrationFeeEnabled: Boolean,
    val registrationFeeAmount: Double,
    val walletEnablement: WalletEnablement,
    val walletMinBalance: Double,
    val availablePaymentMethods: List<PaymentMethod>,
    val legalConsents: List<LegalConsent2>,
) {
    /**
     * This replaces the data class default, naming the value System and listing every property in
     * declaration order. A new property must be added here by hand, or it stays out of the printed
     * text.
     */
    override fun toString(): String = "System(id=$id, name=$name, type=$type, cityName=$cityName, currency=$currency, webUrl=$webUrl, inSeason=$inSeason, insideOpeningHours=$insideOpeningHours, closedReason=$closedReason, operator=$operator, registrationEnabled=$registrationEnabled, userEmailConfirmationRequired=$userEmailConfirmationRequired, parsedContactNumber=$parsedContactNumber, contactEmail=$contactEmail, coords=$coords, sponsor=$sponsor, paymentProvider=$paymentProvider, workingHours=$workingHours, timezone=$timezone, partners=$partners, suspendDebtorEnabled=$suspendDebtorEnabled, configuration=$configuration, hasVirtualCapabilityPreference=$hasVirtualCapabilityPreference, registrationFeeEnabled=$registrationFeeEnabled, registrationFeeAmount=$registrationFeeAmount, walletEnablement=$walletEnablement, walletMinBalance=$walletMinBalance, availablePaymentMethods=$availablePaymentMethods, legalConsents=$legalConsents)"
}
