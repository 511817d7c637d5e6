package app.api.adapter

import type.ApplyMetadataUpdateContinuation
import type.CoordinateInput
import type.CustomerProfileInput
import type.DeletionRequestor
import type.DockType
import type.Gender
import type.IdentityDocument
import type.IllustrationType
import type.LocationInput
import type.LocationServiceState
import type.MarkerType
import type.OrderByDirectionInput
import type.OrderByInput
import type.OrderLineType2
import type.PageInput
import type.PaymentStatus
import type.PlatformTextStyle
import type.PolygonClickListener
import type.RentalRequest
import type.ReturnInput
import type.SeparatorViewHolder
import type.SignUpInput
import type.SubscriptionSettingsInput
import type.SystemInput
import type.UShort
import type.UserInputSyncLambda
import type.VehicleData
import type.VehicleStatus
import type.VerificationInput

/**
 * Adapter for the GraphQL enums and input objects; [typeIndex] selects the type handled.
 * Input objects are only ever written, so reading one throws.
 */
class GeneratedTypeAdapter(val typeIndex: Int) : l3.a_2<Any> {
    /**
     * Each shared instance is bound to a fixed index that both a and b switch on. The write
     * branches also refer to several of these instances by name for nested fields, such as 7 for
     * legalConsents, 8 for location, 0 for coordinate and 5, 10, 12 and 4 for the ordering and
     * gender fields. Renumbering one here therefore changes how those nested values are written.
     */
    companion object {
        val locationInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(0)

        val signUpInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(1)

        val deviceTypeEnumAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(2)

        val vehicleTypeInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(3)

        val genderEnumAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(4)

        val orderByAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(5)

        val orderByInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(6)

        val legalConsentsAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(7)

        val locationAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(8)

        val limitOffsetInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(9)

        val orderDirectionAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(10)

        val orderLineTypeAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(11)

        val orderByEnumAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(12)

        val orderByDirectionInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(13)

        val paymentStatusAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(14)

        val identityDocumentAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(15)

        val applyMetadataUpdateContinuationAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(16)

        val verificationInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(17)

        val userInputSyncLambdaAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(18)

        val vehicleStatusAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(19)

        val pageInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(20)

        val illustrationTypeAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(21)

        val subscriptionSettingsInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(22)

        val markerTypeAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(23)

        val rentalRequestAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(24)

        val returnInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(25)

        val deletionRequestorAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(26)

        val customerProfileInputAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(27)

        val vehicleDataAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(28)

        /**
         * Index 29 has no branch of its own in a or b. It is served by the else branches, as is
         * any other index outside 0 to 28.
         */
        val vehicleCategoryAdapter: GeneratedTypeAdapter = GeneratedTypeAdapter(29)
    }

    /**
     * Reads one value for typeIndex. Enum indices read a raw string and map it to a constant.
     * Input-object indices (0, 1, 6, 7, 8, 9, 13, 15, 17, 20, 21, 22, 24, 25, 27) throw with
     * "Input type used in output position", so a response can never decode into one of them.
     */
    override fun a(reader: p3.d_2, customScalarAdapters: l3.k_2): Any {
        // Branch order carries no meaning, since each label is a distinct constant. An index with
        // no label falls to else rather than failing.
        when (typeIndex) {
            18 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                // A raw value that matches no constant yields UNKNOWN__ instead of throwing, so an
                // unrecognised string still parses. The lookup scans values() linearly on every
                // read.
                return UserInputSyncLambda.values().find { it.rawValue == rawValue } ?: UserInputSyncLambda.UNKNOWN__
            }
            // This is an input-object index, so reading it is always an error.
            15 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            8 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            23 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return MarkerType.values().find { it.rawValue == rawValue } ?: MarkerType.UNKNOWN__
            }
            25 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            27 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            2 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return DockType.values().find { it.rawValue == rawValue } ?: DockType.UNKNOWN__
            }
            26 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return DeletionRequestor.values().find { it.rawValue == rawValue } ?: DeletionRequestor.UNKNOWN__
            }
            12 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return SeparatorViewHolder.values().find { it.rawValue == rawValue } ?: SeparatorViewHolder.UNKNOWN__
            }
            20 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            3 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return PolygonClickListener.values().find { it.rawValue == rawValue } ?: PolygonClickListener.UNKNOWN__
            }
            10 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return PlatformTextStyle.values().find { it.rawValue == rawValue } ?: PlatformTextStyle.UNKNOWN__
            }
            0 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            19 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return VehicleStatus.values().find { it.rawValue == rawValue } ?: VehicleStatus.UNKNOWN__
            }
            17 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            24 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            28 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return VehicleData.values().find { it.rawValue == rawValue } ?: VehicleData.UNKNOWN__
            }
            13 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            1 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            16 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return ApplyMetadataUpdateContinuation.values().find { it.rawValue == rawValue } ?: ApplyMetadataUpdateContinuation.UNKNOWN__
            }
            22 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            6 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            11 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return OrderLineType2.values().find { it.rawValue == rawValue } ?: OrderLineType2.UNKNOWN__
            }
            14 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return PaymentStatus.values().find { it.rawValue == rawValue } ?: PaymentStatus.UNKNOWN__
            }
            5 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return LocationServiceState.values().find { it.rawValue == rawValue } ?: LocationServiceState.UNKNOWN__
            }
            21 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            9 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            4 -> {
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return Gender.values().find { it.rawValue == rawValue } ?: Gender.UNKNOWN__
            }
            7 -> throw com.mapbox.maps.extension.style.layers.a_2.j(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
            else -> {
                // Index 29 and any unmatched index land here and all decode as VehicleCategory2,
                // so an out-of-range typeIndex is not rejected.
                val rawValue = com.mapbox.maps.extension.style.layers.a_2.o(reader, "reader", customScalarAdapters, "customScalarAdapters")
                return no.talrebex.jalritia.type.VehicleCategory2.values().find { it.rawValue == rawValue } ?: no.talrebex.jalritia.type.VehicleCategory2.UNKNOWN__
            }
        }
    }

    /**
     * Writes value for typeIndex, and value must be of the type the branch casts to; otherwise the
     * cast throws ClassCastException before any field is written. No branch opens or closes an
     * object itself. The fields go into whatever object the caller has begun.
     */
    override fun b(writer: p3.e_2, customScalarAdapters: l3.k_2, value: Any) {
        when (typeIndex) {
            4 -> {
                // Enums go out as rawValue, the same string a compares against when reading.
                writer.v((value as Gender).rawValue)
            }
            2 -> {
                writer.v((value as DockType).rawValue)
            }
            12 -> {
                writer.v((value as SeparatorViewHolder).rawValue)
            }
            17 -> {
                value as VerificationInput
                // Required fields are written unconditionally. Each name passed to j0 must be
                // followed by exactly one value, so a name line and its value line have to stay
                // adjacent.
                writer.j0("twilioVerificationSid")
                l3.c_2.a.b(writer, customScalarAdapters, value.twilioVerificationSid)
                writer.j0("code")
                l3.c_2.a.b(writer, customScalarAdapters, value.code)
                // Optional fields are written only when the value is an l3.A_2. For any other
                // value nothing is written, not even the key.
                if (value.legalConsents is l3.A_2) {
                    writer.j0("legalConsents")
                    // Each element goes through legalConsentsAdapter, index 7, which writes the
                    // type, enforcement and accepted fields of SystemInput.
                    l3.c_2.c(l3.c_2.a(l3.t_2(l3.c_2.b(legalConsentsAdapter, false), 0))).e(writer, customScalarAdapters, value.legalConsents)
                }
            }
            6 -> {
                value as OrderByInput
                if (value.orderBy is l3.A_2) {
                    writer.j0("orderBy")
                    // orderByAdapter is index 5, so this orderBy is written as a
                    // LocationServiceState rawValue.
                    l3.c_2.c(l3.c_2.a(orderByAdapter)).e(writer, customScalarAdapters, value.orderBy)
                }
                if (value.orderDirection is l3.A_2) {
                    writer.j0("orderDirection")
                    // orderDirectionAdapter is index 10, so the direction is written as a
                    // PlatformTextStyle rawValue.
                    l3.c_2.c(l3.c_2.a(orderDirectionAdapter)).e(writer, customScalarAdapters, value.orderDirection)
                }
            }
            25 -> {
                value as ReturnInput
                writer.j0("subscriptionId")
                l3.c_2.a.b(writer, customScalarAdapters, value.subscriptionId)
                writer.j0("vehicleId")
                l3.c_2.a.b(writer, customScalarAdapters, value.vehicleId)
                if (value.location is l3.A_2) {
                    writer.j0("location")
                    // locationAdapter is index 8, which writes a CoordinateInput and in turn nests
                    // index 0 for its coordinate.
                    l3.c_2.c(l3.c_2.a(l3.c_2.b(locationAdapter, false))).e(writer, customScalarAdapters, value.location)
                }
            }
            9 -> {
                // UShort here is the type carrying limit and offset. It is cast and written like
                // the other input objects.
                value as UShort
                if (value.limit is l3.A_2) {
                    writer.j0("limit")
                    l3.c_2.c(l3.c_2.k).e(writer, customScalarAdapters, value.limit)
                }
                if (value.offset is l3.A_2) {
                    writer.j0("offset")
                    l3.c_2.c(l3.c_2.k).e(writer, customScalarAdapters, value.offset)
                }
            }
            8 -> {
                value as CoordinateInput
                writer.j0("coordinate")
                // coordinate is required and written straight through index 0. Its lat and lng
                // still follow the omit-unless-l3.A_2 rule, so the nested object may come out
                // empty.
                l3.c_2.b(locationInputAdapter, false).b(writer, customScalarAdapters, value.coordinate)
                if (value.accuracy is l3.A_2) {
                    writer.j0("accuracy")
                    l3.c_2.c(l3.c_2.j).e(writer, customScalarAdapters, value.accuracy)
                }
                if (value.altitude is l3.A_2) {
                    writer.j0("altitude")
                    l3.c_2.c(l3.c_2.j).e(writer, customScalarAdapters, value.altitude)
                }
                if (value.generatedAt is l3.A_2) {
                    writer.j0("generatedAt")
                    l3.c_2.c(l3.c_2.a(k3.a_2.a)).e(writer, customScalarAdapters, value.generatedAt)
                }
            }
            5 -> {
                writer.v((value as LocationServiceState).rawValue)
            }
            10 -> {
                writer.v((value as PlatformTextStyle).rawValue)
            }
            14 -> {
                writer.v((value as PaymentStatus).rawValue)
            }
            1 -> {
                value as SignUpInput
                writer.j0("phoneNumber")
                l3.c_2.a.b(writer, customScalarAdapters, value.phoneNumber)
                writer.j0("mode")
                // mode is a required enum field written directly from rawValue without an adapter.
                // The same holds for vehicleCategory in RentalRequest and for type and enforcement
                // in SystemInput.
                writer.v(value.mode.rawValue)
                if (value.legalConsents is l3.A_2) {
                    writer.j0("legalConsents")
                    // This is the same element adapter as in VerificationInput, index 7.
                    l3.c_2.c(l3.c_2.a(l3.t_2(l3.c_2.b(legalConsentsAdapter, false), 0))).e(writer, customScalarAdapters, value.legalConsents)
                }
            }
            16 -> {
                writer.v((value as ApplyMetadataUpdateContinuation).rawValue)
            }
            21 -> {
                value as IllustrationType
                writer.j0("vehicleId")
                l3.c_2.a.b(writer, customScalarAdapters, value.vehicleId)
                if (value.tripId is l3.A_2) {
                    writer.j0("tripId")
                    l3.c_2.c(l3.c_2.i).e(writer, customScalarAdapters, value.tripId)
                }
                if (value.damageTypeIds is l3.A_2) {
                    writer.j0("damageTypeIds")
                    l3.c_2.c(l3.c_2.a(l3.t_2(l3.c_2.a, 0))).e(writer, customScalarAdapters, value.damageTypeIds)
                }
                if (value.comment is l3.A_2) {
                    writer.j0("comment")
                    l3.c_2.c(l3.c_2.i).e(writer, customScalarAdapters, value.comment)
                }
            }
            20 -> {
                value as PageInput
                if (value.page is l3.A_2) {
                    writer.j0("page")
                    l3.c_2.c(l3.c_2.k).e(writer, customScalarAdapters, value.page)
                }
                if (value.perPage is l3.A_2) {
                    writer.j0("perPage")
                    l3.c_2.c(l3.c_2.k).e(writer, customScalarAdapters, value.perPage)
                }
                if (value.order is l3.A_2) {
                    writer.j0("order")
                    l3.c_2.c(l3.c_2.i).e(writer, customScalarAdapters, value.order)
                }
                if (value.orderBy is l3.A_2) {
                    writer.j0("orderBy")
                    l3.c_2.c(l3.c_2.i).e(writer, customScalarAdapters, value.orderBy)
                }
                if (value.showDeleted is l3.A_2) {
                    writer.j0("showDeleted")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.showDeleted)
                }
            }
            28 -> {
                writer.v((value as VehicleData).rawValue)
            }
            24 -> {
                value as RentalRequest
                writer.j0("subscriptionId")
                l3.c_2.a.b(writer, customScalarAdapters, value.subscriptionId)
                writer.j0("dockGroupId")
                l3.c_2.a.b(writer, customScalarAdapters, value.dockGroupId)
                if (value.location is l3.A_2) {
                    writer.j0("location")
                    l3.c_2.c(l3.c_2.a(l3.c_2.b(locationAdapter, false))).e(writer, customScalarAdapters, value.location)
                }
                writer.j0("vehicleCategory")
                writer.v(value.vehicleCategory.rawValue)
                if (value.preferVirtuallyCapable is l3.A_2) {
                    writer.j0("preferVirtuallyCapable")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.preferVirtuallyCapable)
                }
            }
            13 -> {
                value as OrderByDirectionInput
                if (value.orderBy is l3.A_2) {
                    writer.j0("orderBy")
                    // Unlike index 6, orderBy here uses orderByEnumAdapter, index 12, so it is
                    // written as a SeparatorViewHolder rawValue. The direction shares index 10
                    // with index 6.
                    l3.c_2.c(l3.c_2.a(orderByEnumAdapter)).e(writer, customScalarAdapters, value.orderBy)
                }
                if (value.orderDirection is l3.A_2) {
                    writer.j0("orderDirection")
                    l3.c_2.c(l3.c_2.a(orderDirectionAdapter)).e(writer, customScalarAdapters, value.orderDirection)
                }
            }
            27 -> {
                value as CustomerProfileInput
                // Every field of CustomerProfileInput is optional. An input with none present
                // writes no keys, and each field the caller leaves out stays absent from the
                // request.
                if (value.gender is l3.A_2) {
                    writer.j0("gender")
                    // genderEnumAdapter is index 4, so gender is written as a Gender rawValue.
                    l3.c_2.c(l3.c_2.a(genderEnumAdapter)).e(writer, customScalarAdapters, value.gender)
                }
                if (value.name is l3.A_2) {
                    writer.j0("name")
                    l3.c_2.c(l3.c_2.i).e(writer, customScalarAdapters, value.name)
                }
                if (value.birthYear is l3.A_2) {
                    writer.j0("birthYear")
                    l3.c_2.c(l3.c_2.i).e(writer, customScalarAdapters, value.birthYear)
                }
                if (value.phoneNumber is l3.A_2) {
                    writer.j0("phoneNumber")
                    l3.c_2.c(l3.c_2.i).e(writer, customScalarAdapters, value.phoneNumber)
                }
                if (value.email is l3.A_2) {
                    writer.j0("email")
                    l3.c_2.c(l3.c_2.m).e(writer, customScalarAdapters, value.email)
                }
                if (value.address is l3.A_2) {
                    writer.j0("address")
                    l3.c_2.c(l3.c_2.i).e(writer, customScalarAdapters, value.address)
                }
                if (value.postalCode is l3.A_2) {
                    writer.j0("postalCode")
                    l3.c_2.c(l3.c_2.i).e(writer, customScalarAdapters, value.postalCode)
                }
                if (value.rfid is l3.A_2) {
                    writer.j0("rfid")
                    l3.c_2.c(l3.c_2.i).e(writer, customScalarAdapters, value.rfid)
                }
                if (value.preferredLanguageCode is l3.A_2) {
                    writer.j0("preferredLanguageCode")
                    l3.c_2.c(l3.c_2.i).e(writer, customScalarAdapters, value.preferredLanguageCode)
                }
                if (value.enabledExtendedRentalTrips is l3.A_2) {
                    writer.j0("enabledExtendedRentalTrips")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.enabledExtendedRentalTrips)
                }
                if (value.enabledPushNotifications is l3.A_2) {
                    writer.j0("enabledPushNotifications")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.enabledPushNotifications)
                }
                if (value.agreedToReceiveEmail is l3.A_2) {
                    writer.j0("agreedToReceiveEmail")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.agreedToReceiveEmail)
                }
                if (value.agreedToReceiveExternalPromotions is l3.A_2) {
                    writer.j0("agreedToReceiveExternalPromotions")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.agreedToReceiveExternalPromotions)
                }
                if (value.agreedToSendDataToThirdParties is l3.A_2) {
                    writer.j0("agreedToSendDataToThirdParties")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.agreedToSendDataToThirdParties)
                }
                if (value.walletEnabled is l3.A_2) {
                    writer.j0("walletEnabled")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.walletEnabled)
                }
            }
            23 -> {
                writer.v((value as MarkerType).rawValue)
            }
            11 -> {
                writer.v((value as OrderLineType2).rawValue)
            }
            26 -> {
                writer.v((value as DeletionRequestor).rawValue)
            }
            18 -> {
                writer.v((value as UserInputSyncLambda).rawValue)
            }
            7 -> {
                value as SystemInput
                writer.j0("type")
                writer.v(value.type.rawValue)
                writer.j0("enforcement")
                writer.v(value.enforcement.rawValue)
                if (value.accepted is l3.A_2) {
                    writer.j0("accepted")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.accepted)
                }
            }
            22 -> {
                value as SubscriptionSettingsInput
                if (value.info is l3.A_2) {
                    writer.j0("info")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.info)
                }
                if (value.autoRenew is l3.A_2) {
                    writer.j0("autoRenew")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.autoRenew)
                }
                if (value.allowCharges is l3.A_2) {
                    writer.j0("allowCharges")
                    l3.c_2.c(l3.c_2.l).e(writer, customScalarAdapters, value.allowCharges)
                }
            }
            15 -> {
                value as IdentityDocument
                writer.j0("identificationNumber")
                // identificationNumber goes through l3.c_2.b, while serialNumber and fiscalCode
                // below use l3.c_2.a. All three are required and always written.
                l3.c_2.b.b(writer, customScalarAdapters, value.identificationNumber)
                writer.j0("serialNumber")
                l3.c_2.a.b(writer, customScalarAdapters, value.serialNumber)
                writer.j0("fiscalCode")
                l3.c_2.a.b(writer, customScalarAdapters, value.fiscalCode)
            }
            19 -> {
                writer.v((value as VehicleStatus).rawValue)
            }
            3 -> {
                writer.v((value as PolygonClickListener).rawValue)
            }
            0 -> {
                value as LocationInput
                // Both coordinates are optional. A LocationInput with neither present writes no
                // fields at all.
                if (value.lat is l3.A_2) {
                    writer.j0("lat")
                    l3.c_2.c(l3.c_2.j).e(writer, customScalarAdapters, value.lat)
                }
                if (value.lng is l3.A_2) {
                    writer.j0("lng")
                    l3.c_2.c(l3.c_2.j).e(writer, customScalarAdapters, value.lng)
                }
            }
            else -> {
                // Index 29 and any unmatched index land here, so a write for an out-of-range
                // typeIndex casts value to VehicleCategory2.
                writer.v((value as no.talrebex.jalritia.type.VehicleCategory2).rawValue)
            }
        }
    }
}
