/*
 * Converts GraphQL enum values and input objects between Kotlin values and JSON for the Apollo
 * runtime, using one adapter class whose integer typeIndex picks the branch taken in both fromJson
 * and toJson. The companion object creates one shared instance per index. The input-object write
 * branches reuse those instances, wrapped in obj, list, nullable and present, to write nested
 * fields. Reading works only for enum indexes: the string read is matched against each constant's
 * rawValue, with UNKNOWN__ as the fallback, while input-object indexes throw. Writing emits an
 * enum as its rawValue string and an input object as name/value pairs, leaving out optional fields
 * that are not Optional.Present.
 */
package app.api.adapter

import app.graphql.type.ApplyMetadataUpdateContinuation
import app.graphql.type.CoordinateInput
import app.graphql.type.CustomerProfileInput
import app.graphql.type.DeletionRequestor
import app.graphql.type.DockType
import app.graphql.type.Gender
import app.graphql.type.IdentityDocument
import app.graphql.type.IllustrationType
import app.graphql.type.LocationInput
import app.graphql.type.LocationServiceState
import app.graphql.type.MarkerType
import app.graphql.type.OrderByDirectionInput
import app.graphql.type.OrderByInput
import app.graphql.type.OrderLineType2
import app.graphql.type.PageInput
import app.graphql.type.PaymentStatus
import app.graphql.type.PlatformTextStyle
import app.graphql.type.PolygonClickListener
import app.graphql.type.RentalRequest
import app.graphql.type.ReturnInput
import app.graphql.type.SeparatorViewHolder
import app.graphql.type.SignUpInput
import app.graphql.type.SubscriptionSettingsInput
import app.graphql.type.SystemInput
import app.graphql.type.UShort
import app.graphql.type.UserInputSyncLambda
import app.graphql.type.VehicleData
import app.graphql.type.VehicleStatus
import app.graphql.type.VerificationInput
import apollo.adapter.DateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * Adapter for the GraphQL enums and input objects; [typeIndex] selects the type handled.
 * Input objects are only ever written, so reading one throws.
 */
class GeneratedTypeAdapter(val typeIndex: Int) : Adapter<Any> {
    /**
     * Each shared instance is bound to a fixed index that both fromJson and toJson switch on. The write
     * branches also refer to several of these instances by name for nested fields, such as 7 for
     * legalConsents, 8 for location, 0 for coordinate and 5, 10, 12 and 4 for the ordering and
     * gender fields. Renumbering one here therefore changes how those nested values are written.
     */
    companion object {
        /**
         * Index 0 writes a LocationInput made only of the optional lat and lng fields, so an
         * instance with both absent comes out with no keys at all.
         */
        val locationInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(0)

        val signUpInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(1)

        /**
         * The cast to Adapter<DockType> is unchecked and only changes the static type. The real
         * check is the as inside the matching toJson branch, so a value of another class fails
         * there with a ClassCastException, not here.
         */
        val deviceTypeEnumAdapter: Adapter<DockType> = GeneratedTypeAdapter(2) as Adapter<DockType>

        val vehicleTypeInputAdapter: Adapter<PolygonClickListener> = GeneratedTypeAdapter(3) as Adapter<PolygonClickListener>

        val genderEnumAdapter: Adapter<Gender> = GeneratedTypeAdapter(4) as Adapter<Gender>

        /**
         * Index 5 reads and writes LocationServiceState by rawValue. The index 6 branch uses it
         * for the orderBy field of OrderByInput, so the enum written for that field follows this
         * instance.
         */
        val orderByAdapter: Adapter<LocationServiceState> = GeneratedTypeAdapter(5) as Adapter<LocationServiceState>

        /**
         * Index 6 writes OrderByInput, whose two fields are both optional; reading through it
         * throws.
         */
        val orderByInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(6)

        /**
         * Index 7 writes one SystemInput object body: required type and enforcement, plus an
         * optional accepted. The index 1 and 17 branches wrap it as obj(false).list() for their
         * legalConsents arrays.
         */
        val legalConsentsAdapter: Adapter<SystemInput> = GeneratedTypeAdapter(7) as Adapter<SystemInput>

        /**
         * Index 8 writes CoordinateInput. The index 24 and 25 branches use it for their location
         * field, wrapped with obj(false) and nullable().
         */
        val locationAdapter: Adapter<CoordinateInput> = GeneratedTypeAdapter(8) as Adapter<CoordinateInput>

        /**
         * Index 9 writes a UShort value as an object with optional limit and offset integers.
         */
        val limitOffsetInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(9)

        /**
         * Index 10 is the PlatformTextStyle enum. The index 6 and index 13 branches both use it to
         * write orderDirection.
         */
        val orderDirectionAdapter: Adapter<PlatformTextStyle> = GeneratedTypeAdapter(10) as Adapter<PlatformTextStyle>

        /**
         * Index 11 reads and writes OrderLineType2 by rawValue; no branch in toJson nests it.
         */
        val orderLineTypeAdapter: Adapter<OrderLineType2> = GeneratedTypeAdapter(11) as Adapter<OrderLineType2>

        /**
         * Index 12 is the SeparatorViewHolder enum, used for orderBy in OrderByDirectionInput
         * (index 13), whereas OrderByInput (index 6) takes its orderBy from index 5.
         */
        val orderByEnumAdapter: Adapter<SeparatorViewHolder> = GeneratedTypeAdapter(12) as Adapter<SeparatorViewHolder>

        /**
         * Index 13 writes OrderByDirectionInput, which differs from index 6 only in the adapter
         * used for orderBy.
         */
        val orderByDirectionInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(13)

        val paymentStatusAdapter: Adapter<PaymentStatus> = GeneratedTypeAdapter(14) as Adapter<PaymentStatus>

        /**
         * Index 15 writes IdentityDocument, whose three fields are all required, so every
         * successful write emits exactly three keys.
         */
        val identityDocumentAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(15)

        /**
         * Index 16 is an enum, ApplyMetadataUpdateContinuation, even though it keeps the
         * GeneratedTypeAdapter type; fromJson returns the constant typed as Any.
         */
        val applyMetadataUpdateContinuationAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(16)

        /**
         * Index 17 writes VerificationInput: two required strings and the optional legalConsents
         * list.
         */
        val verificationInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(17)

        /**
         * Index 18 reads and writes the UserInputSyncLambda enum by rawValue, returning UNKNOWN__
         * for unmatched strings.
         */
        val userInputSyncLambdaAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(18)

        /**
         * Index 19 is the VehicleStatus enum, read and written by rawValue.
         */
        val vehicleStatusAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(19)

        /**
         * Index 20 writes PageInput, whose five fields are all optional.
         */
        val pageInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(20)

        /**
         * Index 21 writes IllustrationType as an input object: a required vehicleId plus optional
         * tripId, damageTypeIds and comment.
         */
        val illustrationTypeAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(21)

        /**
         * Index 22 writes SubscriptionSettingsInput, made of three optional booleans.
         */
        val subscriptionSettingsInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(22)

        /**
         * Index 23 is the MarkerType enum.
         */
        val markerTypeAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(23)

        /**
         * Index 24 writes RentalRequest. Its required vehicleCategory goes out as a raw string,
         * not through one of these instances.
         */
        val rentalRequestAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(24)

        /**
         * Index 25 writes ReturnInput, which handles location the same way RentalRequest does.
         */
        val returnInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(25)

        /**
         * Index 26 reads and writes DeletionRequestor by rawValue.
         */
        val deletionRequestorAdapter: Adapter<DeletionRequestor> = GeneratedTypeAdapter(26) as Adapter<DeletionRequestor>

        /**
         * Index 27 writes CustomerProfileInput, and all fifteen keys it can write are optional.
         */
        val customerProfileInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(27)

        /**
         * Index 28 reads and writes VehicleData by rawValue.
         */
        val vehicleDataAdapter: Adapter<VehicleData> = GeneratedTypeAdapter(28) as Adapter<VehicleData>

        /**
         * Index 29 has no branch of its own in fromJson or toJson. It is served by the else branches, as is
         * any other index outside 0 to 28.
         */
        val vehicleCategoryAdapter: Adapter<no.talrebex.jalritia.type.VehicleCategory2> = GeneratedTypeAdapter(29) as Adapter<no.talrebex.jalritia.type.VehicleCategory2>
    }

    /**
     * Each branch compares typeIndex against a constant, so the order of the branches does not
     * matter. Enum indexes consume exactly one string token from the reader. Input-object indexes
     * consume nothing and throw IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        when (typeIndex) {
            18 -> {
                // The !! throws a NullPointerException if nextString returns null, so a JSON null
                // never produces an enum constant here.
                val rawValue = reader.nextString()!!
                // values().find scans the constants in declaration order and compares rawValue
                // with ==, so matching is exact and case-sensitive. A string that matches no
                // constant yields UNKNOWN__ instead of throwing, so reading an unrecognised value
                // still succeeds.
                return UserInputSyncLambda.values().find { it.rawValue == rawValue } ?: UserInputSyncLambda.UNKNOWN__
            }
            // Index 15 is an input object, which this adapter cannot read; every input-object
            // index below throws the same message.
            15 -> throw IllegalStateException("Input type used in output position")
            8 -> throw IllegalStateException("Input type used in output position")
            23 -> {
                val rawValue = reader.nextString()!!
                return MarkerType.values().find { it.rawValue == rawValue } ?: MarkerType.UNKNOWN__
            }
            25 -> throw IllegalStateException("Input type used in output position")
            27 -> throw IllegalStateException("Input type used in output position")
            2 -> {
                val rawValue = reader.nextString()!!
                return DockType.values().find { it.rawValue == rawValue } ?: DockType.UNKNOWN__
            }
            26 -> {
                val rawValue = reader.nextString()!!
                return DeletionRequestor.values().find { it.rawValue == rawValue } ?: DeletionRequestor.UNKNOWN__
            }
            12 -> {
                val rawValue = reader.nextString()!!
                return SeparatorViewHolder.values().find { it.rawValue == rawValue } ?: SeparatorViewHolder.UNKNOWN__
            }
            20 -> throw IllegalStateException("Input type used in output position")
            3 -> {
                val rawValue = reader.nextString()!!
                return PolygonClickListener.values().find { it.rawValue == rawValue } ?: PolygonClickListener.UNKNOWN__
            }
            10 -> {
                val rawValue = reader.nextString()!!
                return PlatformTextStyle.values().find { it.rawValue == rawValue } ?: PlatformTextStyle.UNKNOWN__
            }
            0 -> throw IllegalStateException("Input type used in output position")
            19 -> {
                val rawValue = reader.nextString()!!
                return VehicleStatus.values().find { it.rawValue == rawValue } ?: VehicleStatus.UNKNOWN__
            }
            17 -> throw IllegalStateException("Input type used in output position")
            24 -> throw IllegalStateException("Input type used in output position")
            28 -> {
                val rawValue = reader.nextString()!!
                return VehicleData.values().find { it.rawValue == rawValue } ?: VehicleData.UNKNOWN__
            }
            13 -> throw IllegalStateException("Input type used in output position")
            1 -> throw IllegalStateException("Input type used in output position")
            16 -> {
                val rawValue = reader.nextString()!!
                return ApplyMetadataUpdateContinuation.values().find { it.rawValue == rawValue } ?: ApplyMetadataUpdateContinuation.UNKNOWN__
            }
            22 -> throw IllegalStateException("Input type used in output position")
            6 -> throw IllegalStateException("Input type used in output position")
            11 -> {
                val rawValue = reader.nextString()!!
                return OrderLineType2.values().find { it.rawValue == rawValue } ?: OrderLineType2.UNKNOWN__
            }
            14 -> {
                val rawValue = reader.nextString()!!
                return PaymentStatus.values().find { it.rawValue == rawValue } ?: PaymentStatus.UNKNOWN__
            }
            5 -> {
                val rawValue = reader.nextString()!!
                return LocationServiceState.values().find { it.rawValue == rawValue } ?: LocationServiceState.UNKNOWN__
            }
            21 -> throw IllegalStateException("Input type used in output position")
            9 -> throw IllegalStateException("Input type used in output position")
            4 -> {
                val rawValue = reader.nextString()!!
                return Gender.values().find { it.rawValue == rawValue } ?: Gender.UNKNOWN__
            }
            7 -> throw IllegalStateException("Input type used in output position")
            else -> {
                val rawValue = reader.nextString()!!
                return no.talrebex.jalritia.type.VehicleCategory2.values().find { it.rawValue == rawValue } ?: no.talrebex.jalritia.type.VehicleCategory2.UNKNOWN__
            }
        }
    }

    /**
     * Each branch casts value with as, so a value of another class throws ClassCastException.
     * Input-object branches write only name/value pairs, with no beginObject or endObject. The
     * nested uses in this method get their braces from obj(false), so any other caller must open
     * and close the enclosing object around this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        when (typeIndex) {
            4 -> {
                // Enums go out as rawValue, the same string fromJson compares against when reading.
                writer.value((value as Gender).rawValue)
            }
            2 -> {
                writer.value((value as DockType).rawValue)
            }
            12 -> {
                writer.value((value as SeparatorViewHolder).rawValue)
            }
            17 -> {
                value as VerificationInput
                // Required fields are written unconditionally. Each name passed to name() must be
                // followed by exactly one value, so a name line and its value line have to stay
                // adjacent.
                writer.name("twilioVerificationSid")
                StringAdapter.toJson(writer, customScalarAdapters, value.twilioVerificationSid)
                writer.name("code")
                StringAdapter.toJson(writer, customScalarAdapters, value.code)
                // Optional fields are written only when the value is an Optional.Present. For any other
                // value nothing is written, not even the key.
                if (value.legalConsents is Optional.Present) {
                    writer.name("legalConsents")
                    // Reading the chain from the outside in: present() unwraps the
                    // Optional.Present, nullable() writes null for a null list, list() writes a
                    // JSON array, and obj(false) wraps each SystemInput in braces before index 7
                    // writes its fields. So Present(null) writes legalConsents: null, and a
                    // two-element list writes an array of two objects.
                    legalConsentsAdapter.obj(false).list().nullable().present().toJson(writer, customScalarAdapters, value.legalConsents)
                }
            }
            6 -> {
                value as OrderByInput
                if (value.orderBy is Optional.Present) {
                    writer.name("orderBy")
                    // orderBy goes through index 5, so its string comes from a
                    // LocationServiceState constant. nullable() lets Present(null) write an
                    // explicit null.
                    orderByAdapter.nullable().present().toJson(writer, customScalarAdapters, value.orderBy)
                }
                if (value.orderDirection is Optional.Present) {
                    writer.name("orderDirection")
                    orderDirectionAdapter.nullable().present().toJson(writer, customScalarAdapters, value.orderDirection)
                }
            }
            25 -> {
                value as ReturnInput
                writer.name("subscriptionId")
                StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionId)
                writer.name("vehicleId")
                StringAdapter.toJson(writer, customScalarAdapters, value.vehicleId)
                if (value.location is Optional.Present) {
                    writer.name("location")
                    // location is an object written by index 8. Present(null) writes null here,
                    // while a value that is not Present leaves the key out.
                    locationAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.location)
                }
            }
            9 -> {
                value as UShort
                if (value.limit is Optional.Present) {
                    writer.name("limit")
                    // NullableIntAdapter already accepts null, so only present() is added;
                    // Present(null) writes limit: null.
                    NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
                }
                if (value.offset is Optional.Present) {
                    writer.name("offset")
                    NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
                }
            }
            8 -> {
                value as CoordinateInput
                writer.name("coordinate")
                // coordinate is required and written straight through index 0. Its lat and lng
                // still follow the omit-unless-Optional.Present rule, so the nested object may come out
                // empty.
                locationInputAdapter.obj(false).toJson(writer, customScalarAdapters, value.coordinate)
                if (value.accuracy is Optional.Present) {
                    writer.name("accuracy")
                    NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.accuracy)
                }
                if (value.altitude is Optional.Present) {
                    writer.name("altitude")
                    NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.altitude)
                }
                if (value.generatedAt is Optional.Present) {
                    writer.name("generatedAt")
                    // generatedAt goes through the DateAdapter from apollo.adapter, made nullable
                    // here; how the date is formatted is decided by that adapter, not by this
                    // class.
                    DateAdapter.nullable().present().toJson(writer, customScalarAdapters, value.generatedAt)
                }
            }
            5 -> {
                writer.value((value as LocationServiceState).rawValue)
            }
            10 -> {
                writer.value((value as PlatformTextStyle).rawValue)
            }
            14 -> {
                writer.value((value as PaymentStatus).rawValue)
            }
            1 -> {
                value as SignUpInput
                writer.name("phoneNumber")
                StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
                writer.name("mode")
                // mode is required and written inline as its enum rawValue rather than through a
                // companion instance, so no nullable or present wrapping applies.
                writer.value(value.mode.rawValue)
                if (value.legalConsents is Optional.Present) {
                    writer.name("legalConsents")
                    legalConsentsAdapter.obj(false).list().nullable().present().toJson(writer, customScalarAdapters, value.legalConsents)
                }
            }
            16 -> {
                writer.value((value as ApplyMetadataUpdateContinuation).rawValue)
            }
            21 -> {
                value as IllustrationType
                writer.name("vehicleId")
                StringAdapter.toJson(writer, customScalarAdapters, value.vehicleId)
                // tripId and comment are nullable strings. damageTypeIds below pairs a non-null
                // StringAdapter for each element with a nullable list, so the list itself may be
                // null while its entries are written as strings.
                if (value.tripId is Optional.Present) {
                    writer.name("tripId")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tripId)
                }
                if (value.damageTypeIds is Optional.Present) {
                    writer.name("damageTypeIds")
                    StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.damageTypeIds)
                }
                if (value.comment is Optional.Present) {
                    writer.name("comment")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.comment)
                }
            }
            20 -> {
                value as PageInput
                // Every PageInput field is optional, so a PageInput with all five absent writes no
                // keys at all.
                if (value.page is Optional.Present) {
                    writer.name("page")
                    NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
                }
                if (value.perPage is Optional.Present) {
                    writer.name("perPage")
                    NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage)
                }
                if (value.order is Optional.Present) {
                    writer.name("order")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.order)
                }
                if (value.orderBy is Optional.Present) {
                    writer.name("orderBy")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderBy)
                }
                if (value.showDeleted is Optional.Present) {
                    writer.name("showDeleted")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.showDeleted)
                }
            }
            28 -> {
                writer.value((value as VehicleData).rawValue)
            }
            24 -> {
                value as RentalRequest
                writer.name("subscriptionId")
                StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionId)
                writer.name("dockGroupId")
                StringAdapter.toJson(writer, customScalarAdapters, value.dockGroupId)
                if (value.location is Optional.Present) {
                    writer.name("location")
                    locationAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.location)
                }
                writer.name("vehicleCategory")
                // vehicleCategory is required and written as a raw string between two optional
                // fields; the key order in the output follows the order of these statements.
                writer.value(value.vehicleCategory.rawValue)
                if (value.preferVirtuallyCapable is Optional.Present) {
                    writer.name("preferVirtuallyCapable")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.preferVirtuallyCapable)
                }
            }
            13 -> {
                value as OrderByDirectionInput
                if (value.orderBy is Optional.Present) {
                    writer.name("orderBy")
                    // Unlike the index 6 branch, orderBy here goes through index 12
                    // (SeparatorViewHolder); orderDirection uses index 10 in both branches.
                    orderByEnumAdapter.nullable().present().toJson(writer, customScalarAdapters, value.orderBy)
                }
                if (value.orderDirection is Optional.Present) {
                    writer.name("orderDirection")
                    orderDirectionAdapter.nullable().present().toJson(writer, customScalarAdapters, value.orderDirection)
                }
            }
            27 -> {
                value as CustomerProfileInput
                if (value.gender is Optional.Present) {
                    writer.name("gender")
                    // gender goes through index 4, which writes the rawValue of the Gender
                    // constant.
                    genderEnumAdapter.nullable().present().toJson(writer, customScalarAdapters, value.gender)
                }
                if (value.name is Optional.Present) {
                    writer.name("name")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
                }
                if (value.birthYear is Optional.Present) {
                    writer.name("birthYear")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.birthYear)
                }
                if (value.phoneNumber is Optional.Present) {
                    writer.name("phoneNumber")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
                }
                if (value.email is Optional.Present) {
                    writer.name("email")
                    // email is the only field in this branch written with NullableAnyAdapter
                    // rather than NullableStringAdapter, so its JSON form depends on the runtime
                    // type of the value it holds.
                    NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.email)
                }
                if (value.address is Optional.Present) {
                    writer.name("address")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.address)
                }
                if (value.postalCode is Optional.Present) {
                    writer.name("postalCode")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postalCode)
                }
                if (value.rfid is Optional.Present) {
                    writer.name("rfid")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rfid)
                }
                if (value.preferredLanguageCode is Optional.Present) {
                    writer.name("preferredLanguageCode")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.preferredLanguageCode)
                }
                if (value.enabledExtendedRentalTrips is Optional.Present) {
                    writer.name("enabledExtendedRentalTrips")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enabledExtendedRentalTrips)
                }
                if (value.enabledPushNotifications is Optional.Present) {
                    writer.name("enabledPushNotifications")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enabledPushNotifications)
                }
                if (value.agreedToReceiveEmail is Optional.Present) {
                    writer.name("agreedToReceiveEmail")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.agreedToReceiveEmail)
                }
                if (value.agreedToReceiveExternalPromotions is Optional.Present) {
                    writer.name("agreedToReceiveExternalPromotions")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.agreedToReceiveExternalPromotions)
                }
                if (value.agreedToSendDataToThirdParties is Optional.Present) {
                    writer.name("agreedToSendDataToThirdParties")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.agreedToSendDataToThirdParties)
                }
                if (value.walletEnabled is Optional.Present) {
                    writer.name("walletEnabled")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.walletEnabled)
                }
            }
            23 -> {
                writer.value((value as MarkerType).rawValue)
            }
            11 -> {
                writer.value((value as OrderLineType2).rawValue)
            }
            26 -> {
                writer.value((value as DeletionRequestor).rawValue)
            }
            18 -> {
                writer.value((value as UserInputSyncLambda).rawValue)
            }
            7 -> {
                value as SystemInput
                writer.name("type")
                // type and enforcement are required and written inline as rawValue strings; only
                // accepted can be left out.
                writer.value(value.type.rawValue)
                writer.name("enforcement")
                writer.value(value.enforcement.rawValue)
                if (value.accepted is Optional.Present) {
                    writer.name("accepted")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.accepted)
                }
            }
            22 -> {
                value as SubscriptionSettingsInput
                // Present(false) still writes the key with false, which differs from leaving the
                // setting absent, where no key is written.
                if (value.info is Optional.Present) {
                    writer.name("info")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.info)
                }
                if (value.autoRenew is Optional.Present) {
                    writer.name("autoRenew")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.autoRenew)
                }
                if (value.allowCharges is Optional.Present) {
                    writer.name("allowCharges")
                    NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.allowCharges)
                }
            }
            15 -> {
                value as IdentityDocument
                writer.name("identificationNumber")
                // identificationNumber goes through IntAdapter, while serialNumber and fiscalCode
                // below use StringAdapter. All three are required and always written.
                IntAdapter.toJson(writer, customScalarAdapters, value.identificationNumber)
                writer.name("serialNumber")
                StringAdapter.toJson(writer, customScalarAdapters, value.serialNumber)
                writer.name("fiscalCode")
                StringAdapter.toJson(writer, customScalarAdapters, value.fiscalCode)
            }
            19 -> {
                writer.value((value as VehicleStatus).rawValue)
            }
            3 -> {
                writer.value((value as PolygonClickListener).rawValue)
            }
            0 -> {
                value as LocationInput
                // Index 8 nests this branch for its required coordinate, so with lat and lng both
                // absent the coordinate comes out as an empty object.
                if (value.lat is Optional.Present) {
                    writer.name("lat")
                    NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lat)
                }
                if (value.lng is Optional.Present) {
                    writer.name("lng")
                    NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.lng)
                }
            }
            else -> {
                // Reached for index 29 and any unmatched index, so whatever value arrives is cast
                // to VehicleCategory2.
                writer.value((value as no.talrebex.jalritia.type.VehicleCategory2).rawValue)
            }
        }
    }
}
