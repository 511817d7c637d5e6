/*
 * Converts the resource details JSON object into SystemInfoData and back. fromJson keeps one
 * nullable local per key and fills them in whatever order the keys arrive by matching against
 * RESPONSE_NAMES. It then builds the result, where !! turns each required key that never arrived
 * into an exception. Nested objects go through other adapters wrapped with obj, nullable and list.
 * The three enum-valued fields are decoded by hand from raw strings. toJson writes every key in
 * RESPONSE_NAMES order into an object the caller has opened.
 */
package app.graphql.adapter

import app.graphql.type.adapter.Sponsor_ResponseAdapter
import app.jalritia.state.AgreedToSendDataCheckboxData
import app.state.DateRange
import app.jalritia.state.LegalConsent2 as Enforcement
import app.jalritia.state.LatLngData
import app.jalritia.state.ParsedContactNumber
import app.graphql.PartnerAdapter
import app.graphql.ProductInfo as Partner
import app.state.PaymentProvider
import app.jalritia.state.SystemInfoData
import app.graphql.type.PaymentMethod
import app.graphql.type.ResourceType
import app.graphql.type.Sponsor
import app.graphql.type.WalletEnablement
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ResourceDetailsAdapter : Adapter<SystemInfoData> {
  /**
   * A name's position in this list is the index selectName returns, so the when branches 0 to 28
   * must stay aligned with it. Inserting a name shifts every later branch.
   */
  internal val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "type",
      "cityName",
      "currency",
      "webUrl",
      "inSeason",
      "insideOpeningHours",
      "closedReason",
      "operator",
      "registrationEnabled",
      "userEmailConfirmationRequired",
      "parsedContactNumber",
      "contactEmail",
      "coords",
      "sponsor",
      "paymentProvider",
      "workingHours",
      "timezone",
      "partners",
      "suspendDebtorEnabled",
      "configuration",
      "hasVirtualCapabilityPreference",
      "registrationFeeEnabled",
      "registrationFeeAmount",
      "walletEnablement",
      "walletMinBalance",
      "availablePaymentMethods",
      "legalConsents",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SystemInfoData {
    // Locals stay null until their key is read, and a key seen twice keeps its last value.
    var id: String? = null
    var name: String? = null
    var type: ResourceType? = null
    var cityName: String? = null
    var currency: String? = null
    var webUrl: String? = null
    var inSeason: Boolean? = null
    var insideOpeningHours: Boolean? = null
    var closedReason: String? = null
    var operator: String? = null
    var registrationEnabled: Boolean? = null
    var userEmailConfirmationRequired: Boolean? = null
    var parsedContactNumber: ParsedContactNumber? = null
    var contactEmail: String? = null
    var coords: List<LatLngData?>? = null
    var sponsor: Sponsor? = null
    var paymentProvider: PaymentProvider? = null
    var workingHours: DateRange? = null
    var timezone: String? = null
    var partners: List<Partner>? = null
    var suspendDebtorEnabled: Boolean? = null
    var configuration: AgreedToSendDataCheckboxData? = null
    var hasVirtualCapabilityPreference: Boolean? = null
    var registrationFeeEnabled: Boolean? = null
    var registrationFeeAmount: Double? = null
    var walletEnablement: WalletEnablement? = null
    var walletMinBalance: Double? = null
    var availablePaymentMethods: List<PaymentMethod>? = null
    var legalConsents: List<Enforcement>? = null

    while (true) {
      // Keys outside RESPONSE_NAMES are passed over. Once no listed name remains, the result falls
      // to else and the loop ends.
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is non-nullable, so a JSON null for id, name or cityName makes the read
        // fail instead of storing null.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Raw values without a matching constant become UNKNOWN__
        2 -> type = reader.nextString()!!.let { rawValue ->
          ResourceType.values().find { it.rawValue == rawValue } ?: ResourceType.UNKNOWN__
        }
        3 -> cityName = StringAdapter.fromJson(reader, customScalarAdapters)
        // Nullable adapters accept a JSON null and store null, and these locals are passed on
        // without !!, so the fields are optional.
        4 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> webUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> inSeason = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> insideOpeningHours = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> closedReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> operator = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // registrationEnabled and userEmailConfirmationRequired are required twice over:
        // BooleanAdapter rejects null, and the final !! rejects absence.
        10 -> registrationEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        11 -> userEmailConfirmationRequired =
            BooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) opens and closes the nested object around ParsedContactNumberAdapter without
        // buffering it first. nullable() lets the whole value be JSON null.
        12 -> parsedContactNumber =
            ParsedContactNumberAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        13 -> contactEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // There are two nullable layers: the whole coords array may be null, and so may each
        // element. For example, a two-element array whose first entry is null yields a list of
        // size two with null first.
        14 -> coords =
            LatLngAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        15 -> sponsor =
            Sponsor_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj(true) buffers the provider object before PaymentProviderAdapter reads it, and a JSON
        // null gives a null paymentProvider.
        16 -> paymentProvider =
            PaymentProviderAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // DateRangeAdapter reads only the fields, so obj(false) supplies the surrounding object. A
        // null workingHours is allowed.
        17 -> workingHours = DateRangeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        18 -> timezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // partners has no nullable() wrapper, so the array and each element must be non-null, and
        // !! at construction requires the key. An empty array is accepted.
        19 -> partners = PartnerAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        20 -> suspendDebtorEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // configuration is a required object with no null allowed, read without buffering.
        21 -> configuration =
            AgreedToSendDataCheckboxAdapter.obj(false).fromJson(reader, customScalarAdapters)
        22 -> hasVirtualCapabilityPreference = BooleanAdapter.fromJson(reader, customScalarAdapters)
        23 -> registrationFeeEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // DoubleAdapter rejects JSON null, so registrationFeeAmount and walletMinBalance must be
        // numbers.
        24 -> registrationFeeAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // This field is decoded like type: an unrecognised raw string becomes
        // WalletEnablement.UNKNOWN__, while a null value fails instead of mapping to UNKNOWN__.
        25 -> walletEnablement = reader.nextString()!!.let { rawValue ->
          WalletEnablement.values().find { it.rawValue == rawValue } ?: WalletEnablement.UNKNOWN__
        }
        26 -> walletMinBalance = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // The payment methods array is read by hand, element by element, because each entry is an
        // enum string. For example, two unmatched strings give two UNKNOWN__ entries. The field
        // must be an array, since there is no null branch. An empty array gives an empty list that
        // passes the later !!.
        27 -> {
          reader.beginArray()
          val paymentMethods = ArrayList<PaymentMethod>()
          while (reader.hasNext()) {
            paymentMethods.add(reader.nextString()!!.let { rawValue ->
              PaymentMethod.values().find { it.rawValue == rawValue } ?: PaymentMethod.UNKNOWN__
            })
          }
          // endArray must follow the loop so that the reader sits after the array and selectName
          // can go on to the next key.
          reader.endArray()
          availablePaymentMethods = paymentMethods
        }
        28 -> {
          // EnforcementAdapter elements are read without buffering, and both the list and its
          // entries are non-null.
          legalConsents = EnforcementAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }

    // Each !! below throws a NullPointerException when its key never arrived. The required keys
    // are therefore id, name, type, cityName, the non-null Boolean flags, partners, configuration,
    // the fee and wallet fields, availablePaymentMethods and legalConsents.
    return SystemInfoData(
        id = id!!,
        name = name!!,
        type = type!!,
        cityName = cityName!!,
        currency = currency,
        webUrl = webUrl,
        inSeason = inSeason,
        insideOpeningHours = insideOpeningHours,
        closedReason = closedReason,
        operator = operator,
        registrationEnabled = registrationEnabled!!,
        userEmailConfirmationRequired = userEmailConfirmationRequired!!,
        parsedContactNumber = parsedContactNumber,
        contactEmail = contactEmail,
        coords = coords,
        sponsor = sponsor,
        paymentProvider = paymentProvider,
        workingHours = workingHours,
        timezone = timezone,
        partners = partners!!,
        suspendDebtorEnabled = suspendDebtorEnabled!!,
        configuration = configuration!!,
        hasVirtualCapabilityPreference = hasVirtualCapabilityPreference!!,
        registrationFeeEnabled = registrationFeeEnabled!!,
        registrationFeeAmount = registrationFeeAmount!!,
        walletEnablement = walletEnablement!!,
        walletMinBalance = walletMinBalance!!,
        availablePaymentMethods = availablePaymentMethods!!,
        legalConsents = legalConsents!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SystemInfoData
  ) {
    // Keys are written in RESPONSE_NAMES order, with no beginObject or endObject here; the
    // caller's wrapper opens and closes the object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("type")
    // Enums are written as their rawValue. A value read as UNKNOWN__ is therefore written back as
    // UNKNOWN__'s own rawValue, not as the unrecognised string that was read.
    writer.value(value.type.rawValue)
    writer.name("cityName")
    StringAdapter.toJson(writer, customScalarAdapters, value.cityName)
    writer.name("currency")
    // Nullable fields are still written, as JSON null, rather than omitted.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("webUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.webUrl)
    writer.name("inSeason")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.inSeason)
    writer.name("insideOpeningHours")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.insideOpeningHours)
    writer.name("closedReason")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.closedReason)
    writer.name("operator")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.operator)
    writer.name("registrationEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.registrationEnabled)
    writer.name("userEmailConfirmationRequired")
    BooleanAdapter.toJson(writer, customScalarAdapters,
        value.userEmailConfirmationRequired)
    writer.name("parsedContactNumber")
    ParsedContactNumberAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.parsedContactNumber)
    writer.name("contactEmail")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactEmail)
    writer.name("coords")
    LatLngAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coords)
    writer.name("sponsor")
    Sponsor_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.sponsor)
    writer.name("paymentProvider")
    PaymentProviderAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.paymentProvider)
    writer.name("workingHours")
    DateRangeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.workingHours)
    writer.name("timezone")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezone)
    writer.name("partners")
    PartnerAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.partners)
    writer.name("suspendDebtorEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.suspendDebtorEnabled)
    writer.name("configuration")
    AgreedToSendDataCheckboxAdapter.obj(false).toJson(writer, customScalarAdapters, value.configuration)
    writer.name("hasVirtualCapabilityPreference")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasVirtualCapabilityPreference)
    writer.name("registrationFeeEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.registrationFeeEnabled)
    writer.name("registrationFeeAmount")
    DoubleAdapter.toJson(writer, customScalarAdapters,
        value.registrationFeeAmount)
    writer.name("walletEnablement")
    writer.value(value.walletEnablement.rawValue)
    writer.name("walletMinBalance")
    DoubleAdapter.toJson(writer, customScalarAdapters,
        value.walletMinBalance)
    writer.name("availablePaymentMethods")
    // Payment methods are written by hand as an array of raw strings, mirroring the manual read in
    // branch 27.
    writer.beginArray()
    for (paymentMethod in value.availablePaymentMethods) {
      writer.value(paymentMethod.rawValue)
    }
    writer.endArray()
    writer.name("legalConsents")
    EnforcementAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.legalConsents)
  }
}
