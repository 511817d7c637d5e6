// Stand-in for the app's backend, for tests and the start command: the GraphQL objects built from
// the state, each with the field names, order and nesting of the app's response adapter named in
// its comment (src/main/java/app/graphql and app/graphql/adapter).
package backend;

import backend.State.Station;
import backend.State.User;
import backend.State.Vehicle;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Shapes {
    private Shapes() {
    }

    /** An object from name, value, name, value...; keys keep that order and values may be null. */
    static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return object;
    }

    /** ResourceDetailsAdapter's fields, in its order. */
    private static final List<String> SYSTEM_FIELDS = List.of("id", "name", "type", "cityName", "currency",
            "webUrl", "inSeason", "insideOpeningHours", "closedReason", "operator", "registrationEnabled",
            "userEmailConfirmationRequired", "parsedContactNumber", "contactEmail", "coords", "sponsor",
            "paymentProvider", "workingHours", "timezone", "partners", "suspendDebtorEnabled", "configuration",
            "hasVirtualCapabilityPreference", "registrationFeeEnabled", "registrationFeeAmount", "walletEnablement",
            "walletMinBalance", "availablePaymentMethods", "legalConsents");

    /**
     * ResourceDetailsAdapter. The settings are taken as stored; whether the system is in season and
     * open is worked out for the moment asked, and closedReason is given only while it is closed.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> system(Map<String, Object> system, Instant now) {
        Map<String, String> workingHours = (Map<String, String>) system.get("workingHours");
        boolean inSeason = workingHours == null
                || (workingHours.get("startDate") == null || !now.isBefore(Instant.parse(workingHours.get("startDate"))))
                && (workingHours.get("endDate") == null || !now.isAfter(Instant.parse(workingHours.get("endDate"))));
        // Opening hours are local times in the system's time zone; the same time twice means all
        // day, and a closing time before the opening time means past midnight.
        Map<String, String> openingHours = (Map<String, String>) system.get("openingHours");
        LocalTime time = LocalTime.ofInstant(now, ZoneId.of((String) system.get("timezone")));
        LocalTime opens = LocalTime.parse(openingHours.get("opens"));
        LocalTime closes = LocalTime.parse(openingHours.get("closes"));
        boolean insideOpeningHours = opens.equals(closes)
                || (opens.isBefore(closes) ? !time.isBefore(opens) && time.isBefore(closes)
                : !time.isBefore(opens) || time.isBefore(closes));
        Map<String, Object> out = new LinkedHashMap<>();
        for (String field : SYSTEM_FIELDS) {
            out.put(field, system.get(field));
        }
        out.put("inSeason", inSeason);
        out.put("insideOpeningHours", insideOpeningHours);
        out.put("closedReason", inSeason && insideOpeningHours ? null : system.get("closedReason"));
        return out;
    }

    /** DeliveryOptionAdapter: a station with its place, fences and availability. */
    static Map<String, Object> dockGroup(State state, Station station) {
        return obj("id", station.id, "enabled", station.enabled, "state", station.state,
                "title", station.title, "subTitle", station.subTitle,
                "coord", obj("lat", station.lat, "lng", station.lng),
                "requestFences", station.requestFences, "lockFences", station.lockFences,
                "type", station.type, "availabilityInfo", availabilityInfo(state, station),
                "operationsManagesCapacity", station.operationsManagesCapacity);
    }

    /** DockAdapter: a station's state and availability only. */
    static Map<String, Object> dock(State state, Station station) {
        return obj("id", station.id, "enabled", station.enabled, "state", station.state,
                "availabilityInfo", availabilityInfo(state, station),
                "operationsManagesCapacity", station.operationsManagesCapacity);
    }

    /**
     * AvailabilityInfoAdapter with DockStatsAdapter's fields, counted from the vehicles at the
     * station: a dock is free when it is whole and no vehicle is docked in it, and the virtual
     * places are the station's virtual capacity less the vehicles standing there undocked.
     */
    static Map<String, Object> availabilityInfo(State state, Station station) {
        List<Vehicle> here = state.vehiclesAt(station.id);
        int freePhysical = 0, brokenDocks = 0, undocked = 0, available = 0, broken = 0;
        for (State.Dock dock : station.docks) {
            boolean taken = false;
            for (Vehicle vehicle : here) {
                taken |= dock.id.equals(vehicle.dockId);
            }
            if (dock.broken) brokenDocks++;
            else if (!taken) freePhysical++;
        }
        Map<String, Integer> availableByCategory = new LinkedHashMap<>();
        Map<String, Integer> unavailableByCategory = new LinkedHashMap<>();
        for (Vehicle vehicle : here) {
            if (vehicle.dockId == null) undocked++;
            if ("broken".equals(vehicle.status)) broken++;
            if (vehicle.available(Instant.now())) {
                available++;
                availableByCategory.merge(vehicle.category, 1, Integer::sum);
            } else {
                unavailableByCategory.merge(vehicle.category, 1, Integer::sum);
            }
        }
        int freeVirtual = Math.max(0, station.virtualCapacity - undocked);
        return obj("__typename", "AvailabilityInfo",
                "totalNumberOfDocks", station.docks.size(),
                "availableDocks", freePhysical + freeVirtual,
                "availableVirtualDocks", freeVirtual,
                "availablePhysicalDocks", freePhysical,
                "availableVehicles", available,
                "brokenDocks", brokenDocks,
                "brokenVehicles", broken,
                "virtualOverflowAllowed", station.virtualOverflowAllowed,
                "availableVehicleCategories", categoryCounts(availableByCategory),
                "unavailableVehicleCategories", categoryCounts(unavailableByCategory));
    }

    /** VehicleCountAdapter and VehicleCategoryCountAdapter. */
    private static List<Object> categoryCounts(Map<String, Integer> counts) {
        List<Object> out = new ArrayList<>();
        counts.forEach((category, count) -> out.add(obj("category", category, "count", count)));
        return out;
    }

    /**
     * TypenameDualFragmentAdapter and VehicleAdapter: __typename, then VehicleFieldsAdapter's and
     * VehicleLocationFieldsAdapter's fields. The range left is the full range times the charge.
     */
    static Map<String, Object> vehicle(Vehicle vehicle) {
        Integer currentRange = vehicle.batteryCharge == null || vehicle.maxRange == null
                ? null : vehicle.maxRange * vehicle.batteryCharge / 100;
        return obj("__typename", "Vehicle", "id", vehicle.id, "name", vehicle.name, "number", vehicle.number,
                "category", vehicle.category, "virtuallyCapable", vehicle.virtuallyCapable,
                "available", vehicle.available(Instant.now()), "batteryCharge", vehicle.batteryCharge,
                "lockVisual", vehicle.lockVisual, "currentRange", currentRange, "maxRange", vehicle.maxRange,
                "location", obj("location", obj("lat", vehicle.lat, "lng", vehicle.lng)));
    }

    /**
     * Product3Adapter: __typename, then ProductFieldsAdapter's fields. A pass lasts its validity
     * days from purchase, can be bought and is not renewed; its description, its partners (Partner2Adapter) and, for
     * each of its vehicle categories, a RESERVATION and a TRIP price matrix (ConnectionPriceMatrixAdapter)
     * come from its data.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> product(Map<String, Object> product) {
        List<Object> partners = new ArrayList<>();
        for (Object partner : (List<Object>) product.getOrDefault("partners", List.of())) {
            Map<String, Object> p = (Map<String, Object>) partner;
            partners.add(obj("__typename", "Partner", "id", p.get("id"), "name", p.get("name")));
        }
        List<Object> matrixes = new ArrayList<>();
        Map<String, Object> tripPrices = (Map<String, Object>) product.getOrDefault("tripPrices", Map.of());
        Map<String, Object> reservation = (Map<String, Object>) product.get("reservationPrice");
        for (Object category : (List<Object>) product.getOrDefault("vehicleCategories", List.of())) {
            if (reservation != null) {
                matrixes.add(obj("type", "RESERVATION", "vehicleCategory", category, "priceMatrix", obj("lastStepInfinite", true,
                        "matrix", List.of(obj("type", "PERIOD", "price", reservation.get("price"), "quantity", 1, "minutes", reservation.get("minutes"))))));
            }
            Map<String, Object> trip = (Map<String, Object>) tripPrices.get(category);
            if (trip != null) {
                matrixes.add(obj("type", "TRIP", "vehicleCategory", category, "priceMatrix", obj("lastStepInfinite", true,
                        "matrix", List.of(obj("type", "UNLOCK", "price", trip.get("unlock"), "quantity", 1, "minutes", 0),
                                obj("type", "PERIOD", "price", trip.get("price"), "quantity", 1, "minutes", trip.get("minutes"))))));
            }
        }
        return obj("__typename", "Product", "id", product.get("id"), "name", product.get("name"),
                "descriptionText", product.get("description"), "price", product.get("price"), "validFrom", null, "validTo", null,
                "durationMethod", "RELATIVE", "durationMins", ((Number) product.get("validityDays")).intValue() * 24 * 60,
                "purchasable", true, "renewOptMethod", "DISABLED", "partners", partners,
                "freeFloatingDockingFeeAmount", product.get("freeFloatingDockingFeeAmount"), "freeMinutesPerDay", null, "connectionPriceMatrixes", matrixes);
    }

    /**
     * app/graphql/UserAdapter (writeUser): __typename, the user fields, then ProductRenewalsAdapter's
     * productRenewals and currentSubscription (ProductsOps), and the reservation running now. The card,
     * unpaid orders and open invoices are PaymentsOps's; the partner card PartnerOps's, the OBOS
     * membership PartnerScreensOps's.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> user(State state, User user) {
        Map<String, Object> system = state.systems.get(user.systemId);
        boolean atmPartner = false;
        for (Object partner : (List<Object>) system.get("partners")) {
            atmPartner |= "MILAN_ATM".equals(((Map<String, Object>) partner).get("id"));
        }
        // Every user of a system that takes cards has to add one until they have one.
        boolean cardPayments = ((List<Object>) system.get("availablePaymentMethods")).contains("CARD")
                && PaymentsOps.paymentMethod(user) == null;
        return obj("__typename", "User", "id", user.id, "name", user.name, "email", user.email,
                "emailConfirmed", user.emailConfirmed, "gender", user.gender, "birthYear", user.birthYear,
                "phoneNumber", user.phoneNumber, "postalCode", user.postalCode, "superpowers", user.superpowers,
                "agreedToTerms", user.agreedToTerms,
                "agreedToRegistrationAgreementWithdrawal", user.agreedToRegistrationAgreementWithdrawal,
                "agreedToSubscriptionAgreementWithdrawal", user.agreedToSubscriptionAgreementWithdrawal,
                "requiresAddingPaymentCard", cardPayments,
                "penaltyStatus", user.penaltyStatus, "penaltyCount", user.penaltyCount,
                "remainingGiveaways", PartnerScreensOps.giveaways(user), "isObosMember", PartnerScreensOps.isMember(user), "currentSubscription", ProductsOps.currentSubscription(state, user),
                "paymentMethod", PaymentsOps.paymentMethod(user), "agreedToReceiveEmail", user.agreedToReceiveEmail,
                "agreedToReceiveExternalPromotions", user.agreedToReceiveExternalPromotions,
                "agreedToSendDataToThirdParties", user.agreedToSendDataToThirdParties,
                "partnerAccounts", PartnerOps.partnerAccounts(state, user), "hasUnpaidOrders", PaymentsOps.hasUnpaidOrders(state, user),
                "hasUnpaidInvoices", PaymentsOps.hasUnpaidInvoices(state, user),
                "hasMissingVehicle", hasMissingVehicle(state, user), "enabledPushNotifications", user.enabledPushNotifications,
                "deletionRequest", AccountOps.deletionRequest(user), "canAddAtmCard", atmPartner,
                "currentVehicleReservation", reservation(state, state.runningReservation(user.id, Instant.now())),
                "freeMinutesPerDay", null,
                "wallet", obj("__typename", "Wallet", "enabled", user.walletEnabled,
                        "balance", user.walletBalance, "currency", system.get("currency")),
                "productRenewals", ProductsOps.renewals(state, user));
    }

    /**
     * Whether a vehicle the user rode is missing: their trip of it has ended, yet it stands at no
     * station and is on no trip.
     */
    static boolean hasMissingVehicle(State state, User user) {
        for (State.Trip trip : state.trips.values()) {
            State.Vehicle vehicle = state.vehicles.get(trip.vehicleId);
            if (trip.userId.equals(user.id) && trip.endedAt != null && vehicle.stationId == null && vehicle.trip == null) return true;
        }
        return false;
    }

    /**
     * ReservationAdapter's vehicleReservationFields after __typename (TypedStationAdapter,
     * TypedNodeAdapter, ReserveVehicleResponseAdapter); null for no reservation.
     */
    static Map<String, Object> reservation(State state, State.Reservation reservation) {
        if (reservation == null) return null;
        return obj("__typename", "VehicleReservation", "id", reservation.id,
                "vehicle", vehicle(state.vehicles.get(reservation.vehicleId)), "dockGroupId", reservation.stationId,
                "createdAt", reservation.createdAt.toString(), "expiresAt", reservation.expiresAt.toString(),
                "cancelledAt", time(reservation.cancelledAt), "completedAt", time(reservation.completedAt));
    }

    /**
     * __typename, then TripAdapter2's tripFields. Its duration runs until it ends; its subscription
     * holds the product of the pass the rider held at its start (ProductDataAdapter: only
     * "product"); prices are not kept yet, so it costs nothing; its extra minutes are the last ones granted.
     */
    static Map<String, Object> trip(State state, State.Trip trip) {
        Instant end = trip.endedAt == null ? Instant.now() : trip.endedAt;
        long duration = java.time.Duration.between(trip.startedAt, end).toSeconds();
        return obj("__typename", "Trip", "id", trip.id, "startedAt", trip.startedAt.toString(),
                "startDock", trip.startStationId == null ? null : obj("number", trip.startDockNumber,
                        "type", trip.startDockNumber == null ? "virtual" : "physical", "dockGroup", obj("id", trip.startStationId)),
                "startLocation", null, "vehicle", vehicle(state.vehicles.get(trip.vehicleId)),
                "subscription", trip.product == null ? null : obj("product", trip.product),
                "freePeriodMins", 0, "endedAt", time(trip.endedAt),
                "endDock", trip.endStationId == null ? null : obj("dockGroup", obj("id", trip.endStationId)), "endLocation", null,
                "paymentDocument", failedInvoice(state, trip), "userVehicleState", trip.userVehicleState, "duration", duration,
                "rentalDetails", obj("__typename", "RentalDetails", "totalCostIncurred", 0.0, "duration", duration,
                        "tripAdditionalMinutesPeriodCount", trip.additionalMinutesCount,
                        "tripAdditionalMinutesSettings", obj("enabled", false, "maxTripAdditionaMinutesPeriodCount", 0,
                                "tripAdditionalMinutesPeriod", 0, "timeToRequestAdditionalMinutes", 0)),
                "lastTripAdditionalMinutes", trip.additionalMinutesAt == null ? null
                        : obj("createdAt", trip.additionalMinutesAt.toString(), "value", TripOps.ADDITIONAL_MINUTES));
    }

    /**
     * A trip under way of a rider whose every payment method is declined (User.paymentsDeclined)
     * is invoiced instead: its invoice (made once, of what the trip cost so far, nothing here) has
     * the status COLLECTION_FAILED, answered as InvoiceTrip. Otherwise null.
     */
    static Map<String, Object> failedInvoice(State state, State.Trip trip) {
        if (trip.endedAt != null || !state.users.get(trip.userId).paymentsDeclined) return null;
        State.Invoice invoice = state.invoices.computeIfAbsent(trip.id + "-invoice", id -> {
            State.Invoice made = new State.Invoice();
            made.id = id;
            made.userId = trip.userId;
            made.status = "COLLECTION_FAILED";
            made.dueAt = Instant.now().plus(java.time.Duration.ofDays(14));
            return made;
        });
        return obj("__typename", "InvoiceTrip", "token", invoice.id, "status", invoice.status);
    }

    private static String time(Instant instant) {
        return instant == null ? null : instant.toString();
    }
}
