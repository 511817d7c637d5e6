/*
 * Partner account card, by default under MILAN_ATM, with validity, sale device and serial.
 */
package no.talrebex.jalritia.model

data class BelnoVioCard(
    override val partnerId: PartnerId = PartnerId.MILAN_ATM,
    val isValid: Boolean,
    val saleDeviceId: Int,
    val serialNumber: String
) : PartnerAccount()
