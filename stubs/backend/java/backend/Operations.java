// Stand-in for the app's backend, for tests and the start command: the GraphQL operations, by the
// operationName Apollo sends. Each one reads the request's variables and bearer token, reads or
// changes the state, and returns the "data" object its root adapter reads (named in the comment).
// A further operation is one more entry in the constructor.
package backend;

import static backend.Shapes.obj;

import backend.State.Station;
import backend.State.User;
import backend.State.Verification;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Operations {
    /** A request's variables, its bearer token and the system it names in X-System-Id (or null). */
    record Request(Map<String, Object> variables, String token, String systemId) {
    }

    /** A request the backend turns down: answered as a GraphQL error carrying code. */
    static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * How long a verification code stays good; also the window in which a phone gets at most
     * CODES_PER_WINDOW codes.
     */
    private static final Duration CODE_LIFETIME = Duration.ofMinutes(10);
    private static final int CODES_PER_WINDOW = 5;
    /**
     * How long a reservation holds its vehicle; how long after one that ran out unused the user may
     * not reserve; how many reservations a user may make in a day.
     */
    private static final Duration RESERVATION_TIME = Duration.ofMinutes(15);
    private static final Duration RESERVATION_COOLOFF = Duration.ofMinutes(30);
    private static final int RESERVATIONS_PER_DAY = 3;
    private static final int TRIPS_PER_PAGE = 10;

    final Map<String, Function<Request, Map<String, Object>>> byName = new HashMap<>();
    private final State state;

    Operations(State state) {
        this.state = state;
        // SystemAdapter
        byName.put("System", r -> obj("system", Shapes.system(system(r, "systemId", "id"), Instant.now())));
        // ResourceDetailsAdapter for each system
        byName.put("Systems", r -> obj("systems",
                state.systems.values().stream().map(s -> Shapes.system(s, Instant.now())).toList()));
        // DockGroupsData2 with DeliveryOptionAdapter for each station
        byName.put("DockGroups", r -> obj("dockGroups",
                stations(r).stream().map(s -> Shapes.dockGroup(state, s)).toList()));
        // DockGroupsAdapter
        byName.put("DockGroupsAvailability", r -> obj("dockGroups",
                stations(r).stream().map(s -> Shapes.dock(state, s)).toList()));
        // DockGroupAdapter
        byName.put("DockGroup", r -> obj("dockGroup", obj("title", station(r).title)));
        // DockGroupVehiclesAdapter
        byName.put("DockGroupVehicles", r -> obj("dockGroupVehicles",
                state.vehiclesAt(station(r).id).stream().map(Shapes::vehicle).toList()));
        // VehicleByQrQuery: VehicleByQrData with TypenameDualFragmentAdapter
        byName.put("VehicleByQr", r -> {
            State.Vehicle vehicle = state.vehicleByCode((String) r.variables().get("qrCode"));
            return obj("vehicleByQrCode", vehicle == null ? null : Shapes.vehicle(vehicle));
        });
        // CurrentUserDetailsQuery: CurrentUserAdapter2
        byName.put("CurrentUserDetails", r -> {
            User user = userIfAny(r);
            return obj("currentUser", user == null ? null : Shapes.user(state, user));
        });
        // CurrentTripIdQuery: CurrentUserAdapter3 with CurrentTripQueryAdapter: __typename,
        // currentTrip (its id), user fields.
        byName.put("CurrentTripId", r -> {
            User user = userIfAny(r);
            if (user == null) return obj("currentUser", null);
            State.Trip trip = state.currentTrip(user.id);
            Map<String, Object> current = obj("__typename", "User", "currentTrip", trip == null ? null : obj("id", trip.id));
            current.putAll(Shapes.user(state, user));
            return obj("currentUser", current);
        });
        // ActiveVehicleReservationQuery: CurrentUserAdapter4 with CurrentVehicleReservationAdapter:
        // the reservation running now
        byName.put("ActiveVehicleReservation", r -> {
            User user = userIfAny(r);
            return obj("currentUser", user == null ? null : obj("currentVehicleReservation",
                    Shapes.reservation(state, state.runningReservation(user.id, Instant.now()))));
        });
        // CurrentUserAdapter5 with EmailConfirmedAdapter
        byName.put("EmailConfirmed", r -> {
            User user = userIfAny(r);
            return obj("currentUser", user == null ? null : obj("emailConfirmed", user.emailConfirmed));
        });
        // FeatureTogglesAdapter: the toggles as the system's settings give them
        byName.put("FeatureToggles", r -> obj("featureToggles", system(r, "systemId").get("featureToggles")));
        // RequiredUserInputFieldsAdapter with EmailFieldAdapter
        byName.put("RequiredUserInputFields", r -> obj("requiredUserInputFields",
                system(r, "systemId").get("requiredUserInputFields")));
        // DamageReportTypesAdapter with IdLocalizedNameAdapter: what can be reported on the vehicle,
        // as its system lists it
        byName.put("DamageReportTypes", r -> {
            Object vehicleId = r.variables().get("vehicleId");
            if (!state.vehicles.containsKey((String) vehicleId)) {
                throw new Failure("ERR_INVALID_VEHICLE", "No vehicle " + vehicleId);
            }
            return obj("damageReportTypes", system(r).get("damageReportTypes"));
        });
        byName.put("CreatePhoneVerification", this::createPhoneVerification);
        byName.put("VerifyPhoneCodeAndAuthenticate", this::verifyPhoneCodeAndAuthenticate);
        byName.put("UpdateUser", this::updateUser);
        byName.put("UpdateLegalConsents", this::updateLegalConsents);
        // FreeFloatingVehiclesAdapter: the vehicles that stand at no station (and are on no trip)
        byName.put("FreeFloatingVehicles", r -> obj("freeFloatingVehicles", state.vehicles.values().stream()
                .filter(v -> v.stationId == null && v.trip == null).map(Shapes::vehicle).toList()));
        // UpdateFcmTokenAdapter: the signed-in user's push token; an empty one removes it
        byName.put("UpdateFcmToken", r -> {
            String fcmToken = (String) r.variables().get("fcmToken");
            user(r).fcmToken = fcmToken == null || fcmToken.isEmpty() ? null : fcmToken;
            return obj("updateFcmToken", true);
        });
        // ProductsDataAdapter with Product3Adapter for each: the products of the system asked for
        byName.put("Products", r -> {
            Object systemId = system(r, "systemId").get("id");
            return obj("products", state.products.stream().map(p -> (Map<String, Object>) p)
                    .filter(p -> systemId.equals(p.get("systemId"))).map(Shapes::product).toList());
        });
        // ValueCodeProductDataAdapter: the product a voucher code gives; an unknown code is refused
        byName.put("ValueCodeProduct", r -> {
            String code = (String) r.variables().get("code");
            Object productId = state.valueCodes.stream().map(c -> (Map<String, Object>) c)
                    .filter(c -> c.get("code").equals(code)).map(c -> c.get("productId")).findFirst()
                    .orElseThrow(() -> new Failure("ERR_INVALID_VALUE_CODE", "No voucher code " + code));
            return obj("valueCodeProduct", state.products.stream().map(p -> (Map<String, Object>) p)
                    .filter(p -> productId.equals(p.get("id"))).map(Shapes::product).findFirst().orElseThrow());
        });
        // AcknowledgePushAdapter: pushes are not sent yet, so an acknowledgement is only recorded
        byName.put("AcknowledgePush", r -> {
            state.acknowledgedPushes.add((String) r.variables().get("id"));
            return obj("acknowledgePush", true);
        });
        // TripsAdapter: a page (from 1) of the signed-in user's ended trips, TRIPS_PER_PAGE a page,
        // newest first
        byName.put("Trips", r -> {
            User user = user(r);
            int page = ((Number) r.variables().get("page")).intValue();
            return obj("trips", state.trips.values().stream()
                    .filter(t -> t.userId.equals(user.id) && t.endedAt != null)
                    .sorted((a, b) -> b.endedAt.compareTo(a.endedAt))
                    .skip((long) Math.max(0, page - 1) * TRIPS_PER_PAGE).limit(TRIPS_PER_PAGE)
                    .map(t -> Shapes.trip(state, t)).toList());
        });
        // TripResponseAdapter: one of the signed-in user's trips, by its id
        byName.put("Trip", r -> obj("trip", Shapes.trip(state, trip(r, (String) r.variables().get("id")))));
        // RateTripAdapter with UserRatingAdapter: trips are not kept yet, so a rating is not
        // stored; the answer is the rating sent
        byName.put("RateTrip", r -> {
            user(r);
            return obj("rateTrip", obj("userRating", r.variables().get("rating")));
        });
        // AsyncProcessStatusAdapter with AsyncProcessResultAdapter: a paid order or invoice is
        // completed, any other is still pending
        byName.put("AsyncProcessStatus", r -> {
            String token = (String) r.variables().get("token");
            String status = "invoice".equals(r.variables().get("documentType"))
                    ? invoiceStatus(r, token) : order(r, token).status;
            boolean paid = "COMPLETED".equals(status) || "PAID".equals(status);
            return obj("asyncProcessStatus", paid ? obj("__typename", "AsyncProcessCompleted")
                    : obj("__typename", "AsyncProcessCompletionPending", "checkAfterMilliseconds", 2000));
        });
        // PersonalSummaryQuery: the signed-in user's totals: the ended trips, and the stations they
        // started or ended at; distances are not kept, so no metres
        byName.put("PersonalSummary", r -> {
            User user = user(r);
            List<State.Trip> ended = state.trips.values().stream()
                    .filter(t -> t.userId.equals(user.id) && t.endedAt != null).toList();
            long stations = ended.stream().flatMap(t -> java.util.stream.Stream.of(t.startStationId, t.endStationId))
                    .filter(java.util.Objects::nonNull).distinct().count();
            return obj("personalSummary", obj("tripCount", ended.size(), "stationsVisited", stations, "totalTripMeters", 0));
        });
        // WalletTransactionsQuery: the signed-in user's wallet top-ups (the WALLET_DEPOSIT orders),
        // newest first, limit of them from offset
        byName.put("WalletTransactions", r -> {
            User user = user(r);
            int offset = ((Number) r.variables().get("offset")).intValue();
            int limit = ((Number) r.variables().get("limit")).intValue();
            List<Map<String, Object>> items = state.orders.values().stream()
                    .filter(o -> o.userId.equals(user.id) && "WALLET_DEPOSIT".equals(o.type))
                    .sorted((a, b) -> b.createdAt.compareTo(a.createdAt))
                    .map(o -> obj("id", o.token, "type", "DEPOSIT", "orderType", o.type, "status", o.status,
                            "amount", o.amount, "createdAt", o.createdAt.toString(), "orderToken", o.token))
                    .toList();
            List<Map<String, Object>> page = items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size()));
            return obj("currentUser", obj("paginatedWalletTransactions", obj(
                    "pageInfo", obj("hasNextPage", offset + limit < items.size()), "items", page)));
        });
        // InvoicesQuery: the signed-in user's invoices, limit of them from offset. Trips are not
        // kept, so each invoice is a trip invoice standing for a trip of its own.
        byName.put("Invoices", r -> {
            User user = user(r);
            int offset = ((Number) r.variables().get("offset")).intValue();
            int limit = ((Number) r.variables().get("limit")).intValue();
            List<Map<String, Object>> items = state.invoices.values().stream()
                    .filter(i -> i.userId.equals(user.id))
                    .map(i -> obj("__typename", "InvoiceTrip", "id", i.id, "token", i.id, "totalCost", i.amount,
                            "status", i.status, "periodStart", null, "periodEnd", null, "isPayable", !"PAID".equals(i.status),
                            "isOverdue", "OPEN".equals(i.status) && i.dueAt.isBefore(Instant.now()), "paidAt", i.paidAt == null ? null : i.paidAt.toString(), "trip", obj("id", i.id)))
                    .toList();
            List<Map<String, Object>> page = items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size()));
            return obj("currentUser", obj("paginatedInvoices", obj(
                    "pageInfo", obj("hasNextPage", offset + limit < items.size()), "items", page)));
        });
        // OrdersQuery: CurrentUser with TypedWrapperAdapter and PaymentAdapter for each of the
        // signed-in user's orders, newest first
        byName.put("Orders", r -> {
            User user = userIfAny(r);
            if (user == null) return obj("currentUser", null);
            return obj("currentUser", obj("orders", state.orders.values().stream()
                    .filter(o -> o.userId.equals(user.id))
                    .sorted((a, b) -> b.createdAt.compareTo(a.createdAt))
                    .map(this::order).toList()));
        });
        // RemovePaymentMethodMutation: the signed-in user's card goes
        byName.put("RemovePaymentMethod", r -> {
            PaymentsOps.removeCard(user(r));
            return obj("removePaymentMethod", obj("__typename", "PaymentMethodRemoved"));
        });
        byName.put("PlaceWalletDepositOrder", this::placeWalletDepositOrder);
        byName.put("ReserveVehicle", this::reserveVehicle);
        byName.put("StartTripWithVehicle", this::startTripWithVehicle);
        byName.put("EndTripAtLocation", this::endTripAtLocation);
        byName.put("EndTrip", this::endTrip);
        // PayOrderChargeAdapter with PaymentIntentChargeFieldsAdapter
        byName.put("PayOrderCharge", r -> obj("payOrderCharge", charge(order(r, (String) input(r, "orderToken")))));
        // PayInvoiceChargeAdapter with PaymentIntentChargeFieldsAdapter
        byName.put("PayInvoiceCharge", r -> {
            State.Invoice invoice = state.invoices.get((String) input(r, "invoiceId"));
            if (invoice == null || !invoice.userId.equals(user(r).id)) {
                throw new Failure("ERR_INVALID_INVOICE", "No invoice " + input(r, "invoiceId"));
            }
            return obj("payInvoiceCharge", charge(invoice.status, invoice.id));
        });
        // PayoffUnpaidOrdersAdapter with TypedWrapperAdapter and PaymentAdapter: each unpaid order
        // is charged, and stays unpaid until the charge is paid
        byName.put("PayoffUnpaidOrders", r -> {
            User user = user(r);
            return obj("payoffUnpaidOrders", state.orders.values().stream()
                    .filter(o -> o.userId.equals(user.id) && !"COMPLETED".equals(o.status))
                    .map(this::order).toList());
        });
        new ProductsOps(state, byName, this::user);
        TripOps.register(byName, state);
        PartnerOps.register(byName, state);
        ReservationOps.register(byName, state);
        TripStartOps.register(byName, state);
        PaymentScreensOps.register(byName, state);
        DamageOps.register(byName, state);
        TripSummaryOps.register(byName, state);
        PartnerScreensOps.register(byName, state);
        RedeemOps.register(byName, state);
    }

    /**
     * placeWalletDepositOrder(amount), a union: Order { id availablePaymentMethods } (the
     * OrderResultAdapter2 and OrderPaymentMethodsAdapter) or WalletDepositOrderError { message
     * description } when the user's wallet is off or the amount is not above zero.
     */
    private Map<String, Object> placeWalletDepositOrder(Request r) {
        User user = user(r);
        double amount = ((Number) input(r, "amount")).doubleValue();
        if (!user.walletEnabled || amount <= 0) {
            return obj("placeWalletDepositOrder", obj("__typename", "WalletDepositOrderError",
                    "message", "ERR_WALLET_DEPOSIT", "description",
                    user.walletEnabled ? "The amount must be above zero" : "The wallet is not enabled"));
        }
        State.Order order = new State.Order();
        order.token = HexFormat.of().formatHex(state.random.generateSeed(8));
        order.userId = user.id;
        order.type = "WALLET_DEPOSIT";
        order.status = "PENDING_PAYMENT";
        order.amount = amount;
        order.createdAt = Instant.now();
        state.orders.put(order.token, order);
        return obj("placeWalletDepositOrder", obj("__typename", "Order", "id", order.token,
                "availablePaymentMethods", system(r).get("availablePaymentMethods")));
    }

    /**
     * reserveVehicle(vehicleId, subscriptionId), a union (ReserveVehicleResponseAdapter): the
     * VehicleReservation, which holds the vehicle for RESERVATION_TIME; ReservationLimitError
     * { code maxReservationsCount } while the user has a reservation running or has made
     * RESERVATIONS_PER_DAY in the last day; ReservationTimingError { code expiresAt } during the
     * cool-off after a reservation that ran out unused; TripVehicleAvailabilityError
     * { vehicleAvailabilityErrorCode } for a vehicle that is not free. Subscriptions are not kept
     * yet, so subscriptionId is taken as sent.
     */
    private Map<String, Object> reserveVehicle(Request r) {
        User user = user(r);
        Instant now = Instant.now();
        State.Vehicle vehicle = state.vehicles.get((String) r.variables().get("vehicleId"));
        int today = 0;
        Instant coolOffEnds = null;
        for (State.Reservation earlier : state.reservations.values()) {
            if (!earlier.userId.equals(user.id)) continue;
            if (earlier.createdAt.isAfter(now.minus(Duration.ofDays(1)))) today++;
            if (earlier.cancelledAt == null && earlier.completedAt == null && !now.isBefore(earlier.expiresAt)
                    && now.isBefore(earlier.expiresAt.plus(RESERVATION_COOLOFF))) {
                coolOffEnds = earlier.expiresAt.plus(RESERVATION_COOLOFF);
            }
        }
        if (state.runningReservation(user.id, now) != null) {
            return obj("reserveVehicle", obj("__typename", "ReservationLimitError",
                    "code", "USER_ALREADY_HAS_RESERVATION", "maxReservationsCount", RESERVATIONS_PER_DAY));
        }
        if (today >= RESERVATIONS_PER_DAY) {
            return obj("reserveVehicle", obj("__typename", "ReservationLimitError",
                    "code", "DAILY_LIMIT_REACHED", "maxReservationsCount", RESERVATIONS_PER_DAY));
        }
        if (coolOffEnds != null) {
            return obj("reserveVehicle", obj("__typename", "ReservationTimingError",
                    "code", "COOLOFF_PERIOD", "expiresAt", coolOffEnds.toString()));
        }
        if (vehicle == null || !vehicle.available(now)) {
            return obj("reserveVehicle", obj("__typename", "TripVehicleAvailabilityError",
                    "vehicleAvailabilityErrorCode", "VEHICLE_NO_LONGER_AVAILABLE"));
        }
        State.Reservation reservation = new State.Reservation();
        reservation.id = "reservation-" + state.nextReservationNumber++;
        reservation.userId = user.id;
        reservation.vehicleId = vehicle.id;
        reservation.stationId = vehicle.stationId;
        reservation.createdAt = now;
        reservation.expiresAt = now.plus(RESERVATION_TIME);
        state.reservations.put(reservation.id, reservation);
        vehicle.reservation = reservation;
        return obj("reserveVehicle", Shapes.reservation(state, reservation));
    }

    /**
     * startTripWithVehicle(input: { subscriptionId vehicleId location }) answers a trip or a trip
     * error (StartTripWithVehicleAdapter, TripAdapter): TripMaxVehicleCountError while the user has
     * a trip under way, TripVehicleAvailabilityError for a vehicle that is not free (one the user
     * holds by a running reservation is free to them, and the trip completes that reservation). The
     * vehicle leaves its dock and station with the trip, which keeps the product of the rider's pass.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> startTripWithVehicle(Request r) {
        User user = user(r);
        Map<String, Object> input = (Map<String, Object>) input(r, "input");
        Instant now = Instant.now();
        State.Vehicle vehicle = state.vehicles.get((String) input.get("vehicleId"));
        if (state.currentTrip(user.id) != null) {
            return obj("startTripWithVehicle", obj("__typename", "TripMaxVehicleCountError",
                    "maxVehicleCountErrorCode", "MAX_VEHICLE_COUNT_REACHED", "currentVehicleCount", 1, "maxVehicleCount", 1));
        }
        State.Reservation held = state.runningReservation(user.id, now);
        boolean heldForUser = held != null && vehicle != null && held == vehicle.reservation;
        if (vehicle == null || !vehicle.available(now) && !(heldForUser && "available".equals(vehicle.status))) {
            return obj("startTripWithVehicle", obj("__typename", "TripVehicleAvailabilityError",
                    "vehicleAvailabilityErrorCode", "VEHICLE_NO_LONGER_AVAILABLE_FOR_SELECTION", "vehicleId", input.get("vehicleId")));
        }
        if (heldForUser) held.completedAt = now;
        State.Trip trip = new State.Trip();
        trip.id = "trip-" + state.nextTripNumber++;
        trip.userId = user.id;
        trip.vehicleId = vehicle.id;
        trip.subscriptionId = (String) input.get("subscriptionId");
        Map<String, Object> pass = ProductsOps.currentSubscription(state, user);
        trip.product = pass == null ? null : (Map<String, Object>) pass.get("product");
        trip.startStationId = vehicle.stationId;
        trip.startDockNumber = vehicle.dockId == null ? null
                : Integer.valueOf(vehicle.dockId.substring(vehicle.dockId.lastIndexOf('-') + 1));
        trip.startedAt = now;
        trip.userVehicleState = "IN_PROGRESS";
        state.trips.put(trip.id, trip);
        vehicle.trip = trip;
        vehicle.stationId = null;
        vehicle.dockId = null;
        return obj("startTripWithVehicle", Shapes.trip(state, trip));
    }

    /**
     * endTripAtLocation(tripId, location), a union (EndTripAtLocationAdapter, TripResultAdapter):
     * the ended trip, or TripUnknownError { message } for a trip already ended. The vehicle stays
     * where it is, free-floating at the location sent (or where the trip started).
     */
    private Map<String, Object> endTripAtLocation(Request r) {
        State.Trip trip = trip(r, (String) r.variables().get("tripId"));
        if (trip.endedAt != null) {
            return obj("endTripAtLocation", obj("__typename", "TripUnknownError", "message", "Trip " + trip.id + " has ended"));
        }
        State.Vehicle vehicle = end(trip);
        double[] at = coordinate(r.variables().get("location"));
        if (at != null) {
            vehicle.lat = at[0];
            vehicle.lng = at[1];
        }
        return obj("endTripAtLocation", Shapes.trip(state, trip));
    }

    /**
     * endTrip(tripId, dockGroupId, location) answers the ended trip (EndTripMutationAdapter,
     * EndTripResultAdapter); the vehicle stands undocked at the station. A station with no free
     * virtual place is refused with ERR_NO_AVAILABLE_DOCKS, an ended trip with ERR_TRIP_ENDED.
     */
    private Map<String, Object> endTrip(Request r) {
        State.Trip trip = trip(r, (String) r.variables().get("tripId"));
        Station station = state.stations.get((String) r.variables().get("dockGroupId"));
        if (station == null) throw new Failure("ERR_INVALID_DOCKGROUP", "No dock group " + r.variables().get("dockGroupId"));
        if (trip.endedAt != null) throw new Failure("ERR_TRIP_ENDED", "Trip " + trip.id + " has ended");
        if (((Number) Shapes.availabilityInfo(state, station).get("availableVirtualDocks")).intValue() == 0) {
            throw new Failure("ERR_NO_AVAILABLE_DOCKS", "No free virtual dock at " + station.id);
        }
        State.Vehicle vehicle = end(trip);
        vehicle.stationId = station.id;
        vehicle.lat = station.lat;
        vehicle.lng = station.lng;
        trip.endStationId = station.id;
        return obj("endTrip", Shapes.trip(state, trip));
    }

    /** Ends trip now and frees its vehicle; the vehicle. */
    private State.Vehicle end(State.Trip trip) {
        trip.endedAt = Instant.now();
        trip.userVehicleState = "COMPLETED";
        State.Vehicle vehicle = state.vehicles.get(trip.vehicleId);
        vehicle.trip = null;
        return vehicle;
    }

    /** The lat and lng of a Location variable (CoordinateInput: coordinate { lat lng }), or null. */
    private static double[] coordinate(Object location) {
        if (!(location instanceof Map<?, ?> map) || !(map.get("coordinate") instanceof Map<?, ?> coordinate)) return null;
        if (!(coordinate.get("lat") instanceof Number lat) || !(coordinate.get("lng") instanceof Number lng)) return null;
        return new double[] {lat.doubleValue(), lng.doubleValue()};
    }

    /** The signed-in user's trip id. */
    private State.Trip trip(Request r, String id) {
        State.Trip trip = state.trips.get(id);
        if (trip == null || !trip.userId.equals(user(r).id)) {
            throw new Failure("ERR_TRIP_NOT_FOUND", "No trip " + id);
        }
        return trip;
    }

    /** The status of the signed-in user's invoice id. */
    private String invoiceStatus(Request r, String id) {
        State.Invoice invoice = state.invoices.get(id);
        if (invoice == null || !invoice.userId.equals(user(r).id)) {
            throw new Failure("ERR_INVALID_INVOICE", "No invoice " + id);
        }
        return invoice.status;
    }

    /** The signed-in user's order token. */
    private State.Order order(Request r, String token) {
        State.Order order = state.orders.get(token);
        if (order == null || !order.userId.equals(user(r).id)) {
            throw new Failure("ERR_INVALID_ORDER", "No order " + token);
        }
        return order;
    }

    private static Map<String, Object> charge(State.Order order) {
        return charge(order.status, order.token);
    }

    /**
     * A paid document's charge is completed; any other is sent to the payment provider's checkout,
     * where it stays unpaid until Backend.markPaid.
     */
    private static Map<String, Object> charge(String status, String token) {
        if ("COMPLETED".equals(status) || "PAID".equals(status)) return obj("__typename", "ChargeCompleted");
        return obj("__typename", "ConfirmationSessionStripe", "redirectUrl", "https://checkout.stripe.com/pay/" + token);
    }

    /**
     * The orderInfoFields of order, as PaymentAdapter reads them; a subscription order with a
     * discount code or partner discount has its total after the discount (ProductsOps).
     */
    private Map<String, Object> order(State.Order order) {
        ProductsOps.SubscriptionOrder subscription = state.purchases.subscriptionOrders.get(order.token);
        return obj("__typename", "Order", "token", order.token, "amount", order.amount, "type", order.type,
                "status", order.status, "completedAt", order.completedAt == null ? null : order.completedAt.toString(),
                "availablePaymentMethods", List.of(), "discount", subscription == null || subscription.discountCode == null
                        ? null : obj("totalAmountDiscounted", order.amount));
    }

    /**
     * createPhoneVerification(input: SignUpInput), a union: PhoneVerification { sid to },
     * PhoneVerificationRateLimit { duration } in seconds, or PhoneVerificationError { errorCode
     * message } (the app's PhoneVerification, VerificationToken.fromRemote). A fresh random code is
     * made per request, logged, and kept for lastSmsCode.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> createPhoneVerification(Request r) {
        Map<String, Object> input = (Map<String, Object>) input(r, "input");
        String phoneNumber = phone((String) input.get("phoneNumber"));
        boolean signUp = "SIGNUP".equals(input.get("mode"));
        List<Object> legalConsents = (List<Object>) input.get("legalConsents");
        Map<String, Object> system = system(r, "systemId");
        if (!phoneNumber.matches("\\+?[1-9][0-9]{6,14}")) {
            return phoneVerificationError("ERR_INVALID_PHONE_NUMBER", "Not a phone number: " + phoneNumber);
        }
        User user = state.userByPhone(phoneNumber);
        if (signUp && user != null) {
            return phoneVerificationError("ERR_IN_USE_PHONE_NUMBER", "A user already has " + phoneNumber);
        }
        if (!signUp && user == null) {
            return phoneVerificationError("ERR_UNKNOWN_PHONE_NUMBER", "No user has " + phoneNumber);
        }
        if (signUp && !requiredConsentsAccepted(system, legalConsents)) {
            return phoneVerificationError("ERR_PHONE_VERIFICATION_TERMS", "The required terms are not accepted");
        }
        Instant now = Instant.now();
        Instant oldest = now;
        int recent = 0;
        for (Verification earlier : state.verifications.values()) {
            if (earlier.phoneNumber.equals(phoneNumber) && earlier.createdAt.isAfter(now.minus(CODE_LIFETIME))) {
                recent++;
                if (earlier.createdAt.isBefore(oldest)) oldest = earlier.createdAt;
            }
        }
        if (recent >= CODES_PER_WINDOW) {
            return obj("createPhoneVerification", obj("__typename", "PhoneVerificationRateLimit",
                    "duration", Duration.between(now, oldest.plus(CODE_LIFETIME)).toSeconds() + 1));
        }
        Verification verification = new Verification();
        byte[] sid = new byte[16];
        state.random.nextBytes(sid);
        verification.sid = "VE" + HexFormat.of().formatHex(sid);
        verification.phoneNumber = phoneNumber;
        verification.code = String.format("%06d", state.random.nextInt(1_000_000));
        verification.systemId = (String) system.get("id");
        verification.legalConsents = legalConsents;
        verification.createdAt = now;
        state.verifications.put(verification.sid, verification);
        state.lastSmsCodes.put(phoneNumber, verification.code);
        System.out.println("SMS code for " + phoneNumber + ": " + verification.code);
        return obj("createPhoneVerification", obj("__typename", "PhoneVerification",
                "sid", verification.sid, "to", phoneNumber));
    }

    /**
     * VerifyPhoneCodeAdapter with PhoneAuthResultAdapter: SuccessfulAuthentication (AuthPayloadAdapter:
     * jwt, user) or PhoneVerificationError (ErrorFieldsAdapter). A good code is used up; it signs up
     * a new phone number as a new user, and the consents sent with it (or else with the request for
     * the code) are recorded.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> verifyPhoneCodeAndAuthenticate(Request r) {
        Map<String, Object> input = (Map<String, Object>) input(r, "input");
        Verification verification = state.verifications.get((String) input.get("twilioVerificationSid"));
        if (verification == null || verification.used
                || verification.createdAt.plus(CODE_LIFETIME).isBefore(Instant.now())
                || !verification.code.equals(input.get("code"))) {
            return obj("verifyPhoneCodeAndAuthenticate", obj("__typename", "PhoneVerificationError",
                    "errorCode", "ERR_INVALID_VERIFICATION_CODE", "message", "Wrong or expired code"));
        }
        verification.used = true;
        User user = state.userByPhone(verification.phoneNumber);
        if (user == null) user = state.newUser(verification.phoneNumber, verification.systemId);
        List<Object> legalConsents = (List<Object>) input.get("legalConsents");
        recordConsents(user, legalConsents != null ? legalConsents : verification.legalConsents);
        return obj("verifyPhoneCodeAndAuthenticate", obj("__typename", "SuccessfulAuthentication",
                "jwt", state.issueToken(user), "user", Shapes.user(state, user)));
    }

    /**
     * updateUser(input: CustomerProfileInput) answers the user (UserAdapter). Only the fields sent
     * change; a new email address is unconfirmed.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> updateUser(Request r) {
        User user = user(r);
        Map<String, Object> input = (Map<String, Object>) input(r, "input");
        if (input.containsKey("name")) user.name = (String) input.get("name");
        if (input.containsKey("gender")) user.gender = (String) input.get("gender");
        if (input.containsKey("birthYear")) user.birthYear = (String) input.get("birthYear");
        if (input.containsKey("postalCode")) user.postalCode = (String) input.get("postalCode");
        if (input.containsKey("phoneNumber")) user.phoneNumber = phone((String) input.get("phoneNumber"));
        if (input.containsKey("email") && !String.valueOf(input.get("email")).equals(user.email)) {
            user.email = (String) input.get("email");
            user.emailConfirmed = false;
        }
        if (input.containsKey("enabledPushNotifications")) {
            user.enabledPushNotifications = (Boolean) input.get("enabledPushNotifications");
        }
        if (input.containsKey("agreedToReceiveEmail")) {
            user.agreedToReceiveEmail = (Boolean) input.get("agreedToReceiveEmail");
        }
        if (input.containsKey("agreedToReceiveExternalPromotions")) {
            user.agreedToReceiveExternalPromotions = (Boolean) input.get("agreedToReceiveExternalPromotions");
        }
        if (input.containsKey("agreedToSendDataToThirdParties")) {
            user.agreedToSendDataToThirdParties = (Boolean) input.get("agreedToSendDataToThirdParties");
        }
        if (input.get("walletEnabled") != null) user.walletEnabled = (Boolean) input.get("walletEnabled");
        return obj("updateUser", Shapes.user(state, user));
    }

    /** UpdateLegalConsentsAdapter with UpdateLegalConsentsResultAdapter: the user after the change. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> updateLegalConsents(Request r) {
        User user = user(r);
        recordConsents(user, (List<Object>) input(r, "input", "legalConsents"));
        return obj("updateLegalConsents", Shapes.user(state, user));
    }

    private static Map<String, Object> phoneVerificationError(String errorCode, String message) {
        return obj("createPhoneVerification", obj("__typename", "PhoneVerificationError",
                "errorCode", errorCode, "message", message));
    }

    /** True when every consent the system requires is among legalConsents and accepted. */
    @SuppressWarnings("unchecked")
    private static boolean requiredConsentsAccepted(Map<String, Object> system, List<Object> legalConsents) {
        for (Object item : (List<Object>) system.get("legalConsents")) {
            Map<String, Object> required = (Map<String, Object>) item;
            if (!"required".equals(required.get("enforcement"))) continue;
            boolean accepted = false;
            for (Object given : legalConsents == null ? List.of() : legalConsents) {
                Map<String, Object> consent = (Map<String, Object>) given;
                accepted |= required.get("type").equals(consent.get("type")) && Boolean.TRUE.equals(consent.get("accepted"));
            }
            if (!accepted) return false;
        }
        return true;
    }

    /** Records each consent (SystemInput: type, enforcement, accepted) that has an answer. */
    @SuppressWarnings("unchecked")
    private static void recordConsents(User user, List<Object> legalConsents) {
        for (Object item : legalConsents == null ? List.of() : legalConsents) {
            Map<String, Object> consent = (Map<String, Object>) item;
            if (!(consent.get("accepted") instanceof Boolean accepted)) continue;
            switch ((String) consent.get("type")) {
                case "TERMS_OF_USE_AND_PRIVACY_POLICY" -> user.agreedToTerms = accepted;
                case "REGISTRATION_AGREEMENT_WITHDRAWAL" -> user.agreedToRegistrationAgreementWithdrawal = accepted;
                case "SUBSCRIPTION_AGREEMENT_WITHDRAWAL" -> user.agreedToSubscriptionAgreementWithdrawal = accepted;
                case "SEND_DATA_TO_THIRD_PARTIES" -> user.agreedToSendDataToThirdParties = accepted;
                default -> { }
            }
        }
    }

    /** Phone numbers are kept without spaces or dashes. */
    static String phone(String phoneNumber) {
        return phoneNumber.replaceAll("[\\s-]", "");
    }

    /**
     * The variable of one of names; an operation with a single variable under another name gets
     * that one.
     */
    private static Object input(Request r, String... names) {
        for (String name : names) {
            if (r.variables().containsKey(name)) return r.variables().get(name);
        }
        return r.variables().size() == 1 ? r.variables().values().iterator().next() : null;
    }

    /**
     * The system a variable of one of names points to, else the one the request names in its
     * X-System-Id header. A request that names no system (the app before the rider picked one) is
     * refused.
     */
    private Map<String, Object> system(Request r, String... names) {
        List<Object> ids = new java.util.ArrayList<>();
        for (String name : names) ids.add(r.variables().get(name));
        ids.add(r.systemId());
        for (Object id : ids) {
            if (id == null || "".equals(id)) continue;
            Map<String, Object> system = state.systems.get((String) id);
            if (system == null) throw new Failure("ERR_INVALID_SYSTEM", "No system " + id);
            return system;
        }
        throw new Failure("ERR_INVALID_SYSTEM", "No system picked");
    }

    private List<Station> stations(Request r) {
        Object systemId = system(r, "systemId").get("id");
        return state.stations.values().stream().filter(s -> s.systemId.equals(systemId)).toList();
    }

    private Station station(Request r) {
        Object id = input(r, "id", "dockGroupId");
        Station station = state.stations.get((String) id);
        if (station == null) throw new Failure("ERR_INVALID_DOCKGROUP", "No dock group " + id);
        return station;
    }

    /** The user the bearer token stands for; a request without a token has none. */
    private User userIfAny(Request r) {
        if (r.token() == null) return null;
        String userId = state.tokens.get(r.token());
        if (userId == null) throw new Failure("ERR_INVALID_AUTH_TOKEN", "Unknown token");
        return state.users.get(userId);
    }

    /** The signed-in rider's user id; fails when the request's token is missing or unknown. */
    static String signedInUserId(State state, Request r) {
        String userId = r.token() == null ? null : state.tokens.get(r.token());
        if (userId == null) throw new Failure("ERR_MISSING_AUTH_TOKEN", "Not signed in");
        return userId;
    }

    private User user(Request r) {
        User user = userIfAny(r);
        if (user == null) throw new Failure("ERR_MISSING_AUTH_TOKEN", "Not signed in");
        return user;
    }

    // RequestUserDeletionMutation: RequestUserDeletionAdapter with RequestUserDeletionResultAdapter,
    // the signed-in user with the deletion request they made
    {
        byName.put("RequestUserDeletion", this::requestUserDeletion);
    }

    private Map<String, Object> requestUserDeletion(Request r) {
        User user = user(r);
        AccountOps.requestDeletion(user);
        return obj("requestUserDeletion", Shapes.user(state, user));
    }
}
