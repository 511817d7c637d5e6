/*
 * Converts one user's JSON object into UserFields and back. readUser walks the object once,
 * dispatching each name through its index in RESPONSE_NAMES to a scalar adapter or a wrapped
 * object adapter. It then rewinds and hands the same object to ProductRenewalsAdapter, whose
 * result is the last constructor argument. writeUser emits the same names in the same order with
 * matching adapter wrappers, then lets ProductRenewalsAdapter add its part. Fields read through
 * StringAdapter, BooleanAdapter or the penaltyStatus branch are required, and readUser throws when
 * any of them is missing.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.api.adapter.GeneratedTypeAdapter
import app.graphql.type.Gender
import app.graphql.type.PenaltyStatus

/**
 * Abstract, so fromJson and toJson are left to subclasses; the shared parsing and writing sit in
 * the companion, where callers reach them as UserAdapter.readUser and UserAdapter.writeUser.
 */
abstract class UserAdapter : Adapter<UserFields> {
	companion object {
		/**
		 * A name's position is its branch number in readUser's when, so inserting, removing or
		 * reordering a name shifts every later branch; for example "penaltyStatus" is index 14 and
		 * "wallet" is index 32, the last of 33 names.
		 */
		val RESPONSE_NAMES = listOf(
			"__typename", "id", "name", "email", "emailConfirmed", "gender", "birthYear", "phoneNumber", "postalCode", "superpowers", "agreedToTerms", "agreedToRegistrationAgreementWithdrawal", "agreedToSubscriptionAgreementWithdrawal", "requiresAddingPaymentCard", "penaltyStatus", "penaltyCount", "remainingGiveaways", "isObosMember", "currentSubscription", "paymentMethod", "agreedToReceiveEmail", "agreedToReceiveExternalPromotions", "agreedToSendDataToThirdParties", "partnerAccounts", "hasUnpaidOrders", "hasUnpaidInvoices", "hasMissingVehicle", "enabledPushNotifications", "deletionRequest", "canAddAtmCard", "currentVehicleReservation", "freeMinutesPerDay", "wallet"
		)

		/**
		 * Because of the rewind() below, the reader must be able to rewind, as the map-backed
		 * reader that obj(true) creates can. The reader must also already be inside the object,
		 * since no beginObject or endObject is called here.
		 */
		fun readUser(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFields {
			// Every local starts null so a name missing from the JSON can be told apart: optional
			// fields pass null through, and required ones fail at the !! in the constructor call.
			var __typename: String? = null
			var id: String? = null
			var name: String? = null
			var email: String? = null
			var emailConfirmed: Boolean? = null
			var gender: Gender? = null
			var birthYear: String? = null
			var phoneNumber: String? = null
			var postalCode: String? = null
			var superpowers: Boolean? = null
			var agreedToTerms: Boolean? = null
			var agreedToRegistrationAgreementWithdrawal: Boolean? = null
			var agreedToSubscriptionAgreementWithdrawal: Boolean? = null
			var requiresAddingPaymentCard: Boolean? = null
			var penaltyStatus: PenaltyStatus? = null
			var penaltyCount: Int? = null
			var remainingGiveaways: List<RemainingGiveaway?>? = null
			var isObosMember: Boolean? = null
			var currentSubscription: CurrentSubscription? = null
			var paymentMethod: PaymentMethod2? = null
			var agreedToReceiveEmail: Boolean? = null
			var agreedToReceiveExternalPromotions: Boolean? = null
			var agreedToSendDataToThirdParties: Boolean? = null
			var partnerAccounts: List<PartnerAccount>? = null
			var hasUnpaidOrders: Boolean? = null
			var hasUnpaidInvoices: Boolean? = null
			var hasMissingVehicle: Boolean? = null
			var enabledPushNotifications: Boolean? = null
			var deletionRequest: DeletionRequest? = null
			var canAddAtmCard: Boolean? = null
			var currentVehicleReservation: CurrentVehicleReservation? = null
			var freeMinutesPerDay: FreeMinutesPerDay2? = null
			var wallet: Wallet2? = null

			// Each branch consumes exactly one value, leaving the reader on the next name; the
			// loop ends when selectName reports no further listed name. A name met twice keeps its
			// later value.
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
					2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					3 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					4 -> emailConfirmed = BooleanAdapter.fromJson(reader, customScalarAdapters)
					// nullable() lets a JSON null leave gender null instead of reaching
					// genderEnumAdapter.
					5 -> gender = GeneratedTypeAdapter.genderEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
					6 -> birthYear = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					// Read with the non-null StringAdapter and later unwrapped with !!, so
					// phoneNumber is required even though the local is String?.
					7 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
					8 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					9 -> superpowers = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					10 -> agreedToTerms = BooleanAdapter.fromJson(reader, customScalarAdapters)
					11 -> agreedToRegistrationAgreementWithdrawal = BooleanAdapter.fromJson(reader, customScalarAdapters)
					12 -> agreedToSubscriptionAgreementWithdrawal = BooleanAdapter.fromJson(reader, customScalarAdapters)
					13 -> requiresAddingPaymentCard = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					// Skips the adapter chain: the raw string is read directly and mapped through
					// PenaltyStatus.safeValueOf, and the !! rejects a null from nextString;
					// writeUser writes rawValue back.
					14 -> penaltyStatus = PenaltyStatus.safeValueOf(reader.nextString()!!)
					15 -> penaltyCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
					// Wrappers apply inside out: each element is an unbuffered RemainingGiveaway
					// object or null, and the list itself may also be null, giving
					// List<RemainingGiveaway?>?.
					16 -> remainingGiveaways = RemainingGiveawayAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
					17 -> isObosMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					// obj(true) buffers the nested object into a map before its adapter reads it,
					// which lets that adapter rewind inside it; obj(false) reads straight from the
					// stream.
					18 -> currentSubscription = TypenameFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
					19 -> paymentMethod = PaymentMethodAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
					20 -> agreedToReceiveEmail = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					21 -> agreedToReceiveExternalPromotions = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					22 -> agreedToSendDataToThirdParties = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					// Here only the list may be null: its elements are not wrapped in nullable(),
					// so each entry has to be an object.
					23 -> partnerAccounts = PartnerAccountAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
					24 -> hasUnpaidOrders = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					25 -> hasUnpaidInvoices = BooleanAdapter.fromJson(reader, customScalarAdapters)
					26 -> hasMissingVehicle = BooleanAdapter.fromJson(reader, customScalarAdapters)
					27 -> enabledPushNotifications = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					28 -> deletionRequest = RequestInfoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
					29 -> canAddAtmCard = BooleanAdapter.fromJson(reader, customScalarAdapters)
					30 -> currentVehicleReservation = TypedStationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
					31 -> freeMinutesPerDay = UsageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
					32 -> wallet = WalletAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}

			// Rewind so the fragment fields are read from the same object
			reader.rewind()
			// This second pass yields productRenewalFields, the last constructor argument, so it
			// has to run after the loop and before UserFields is built.
			val productRenewalFields = ProductRenewalsAdapter.fromJson(reader, customScalarAdapters)

			// Arguments are positional and must follow the UserFields constructor order; they are
			// evaluated left to right, so the first missing required field (__typename first)
			// throws NullPointerException and no partly filled user is returned.
			return UserFields(__typename!!, id!!, name, email, emailConfirmed!!, gender, birthYear, phoneNumber!!, postalCode, superpowers, agreedToTerms!!, agreedToRegistrationAgreementWithdrawal!!, agreedToSubscriptionAgreementWithdrawal!!, requiresAddingPaymentCard, penaltyStatus!!, penaltyCount, remainingGiveaways, isObosMember, currentSubscription, paymentMethod, agreedToReceiveEmail, agreedToReceiveExternalPromotions, agreedToSendDataToThirdParties, partnerAccounts, hasUnpaidOrders, hasUnpaidInvoices!!, hasMissingVehicle!!, enabledPushNotifications, deletionRequest, canAddAtmCard!!, currentVehicleReservation, freeMinutesPerDay, wallet, productRenewalFields)
		}

		/**
		 * Writes names straight into an object the caller has already opened, as no beginObject or
		 * endObject is called; the order follows RESPONSE_NAMES, and each field uses the same
		 * wrapper chain as its branch in readUser.
		 */
		fun writeUser(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFields) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

			writer.name("id")
			StringAdapter.toJson(writer, customScalarAdapters, value.id)

			writer.name("name")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

			writer.name("email")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)

			writer.name("emailConfirmed")
			BooleanAdapter.toJson(writer, customScalarAdapters, value.emailConfirmed)

			writer.name("gender")
			GeneratedTypeAdapter.genderEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)

			writer.name("birthYear")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.birthYear)

			writer.name("phoneNumber")
			StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

			writer.name("postalCode")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

			writer.name("superpowers")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.superpowers)

			writer.name("agreedToTerms")
			BooleanAdapter.toJson(writer, customScalarAdapters, value.agreedToTerms)

			writer.name("agreedToRegistrationAgreementWithdrawal")
			BooleanAdapter.toJson(writer, customScalarAdapters, value.agreedToRegistrationAgreementWithdrawal)

			writer.name("agreedToSubscriptionAgreementWithdrawal")
			BooleanAdapter.toJson(writer, customScalarAdapters, value.agreedToSubscriptionAgreementWithdrawal)

			writer.name("requiresAddingPaymentCard")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.requiresAddingPaymentCard)

			writer.name("penaltyStatus")
			// penaltyStatus is written as its rawValue string, the form readUser feeds to
			// safeValueOf.
			writer.value(value.penaltyStatus.rawValue)

			writer.name("penaltyCount")
			NullableIntAdapter.toJson(writer, customScalarAdapters, value.penaltyCount)

			writer.name("remainingGiveaways")
			RemainingGiveawayAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.remainingGiveaways)

			writer.name("isObosMember")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isObosMember)

			writer.name("currentSubscription")
			TypenameFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSubscription)

			writer.name("paymentMethod")
			PaymentMethodAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.paymentMethod)

			writer.name("agreedToReceiveEmail")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.agreedToReceiveEmail)

			writer.name("agreedToReceiveExternalPromotions")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.agreedToReceiveExternalPromotions)

			writer.name("agreedToSendDataToThirdParties")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.agreedToSendDataToThirdParties)

			writer.name("partnerAccounts")
			PartnerAccountAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.partnerAccounts)

			writer.name("hasUnpaidOrders")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasUnpaidOrders)

			writer.name("hasUnpaidInvoices")
			BooleanAdapter.toJson(writer, customScalarAdapters, value.hasUnpaidInvoices)

			writer.name("hasMissingVehicle")
			BooleanAdapter.toJson(writer, customScalarAdapters, value.hasMissingVehicle)

			writer.name("enabledPushNotifications")
			NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabledPushNotifications)

			writer.name("deletionRequest")
			RequestInfoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.deletionRequest)

			writer.name("canAddAtmCard")
			BooleanAdapter.toJson(writer, customScalarAdapters, value.canAddAtmCard)

			writer.name("currentVehicleReservation")
			TypedStationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentVehicleReservation)

			writer.name("freeMinutesPerDay")
			UsageAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.freeMinutesPerDay)

			writer.name("wallet")
			WalletAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.wallet)
			// Called without a preceding name(), so whatever ProductRenewalsAdapter writes lands
			// in this same user object, after wallet.
			ProductRenewalsAdapter.toJson(writer, customScalarAdapters, value.productRenewalFields)
		}
	}
}
