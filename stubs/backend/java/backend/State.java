// Stand-in for the app's backend, for tests and the start command: the in-memory state that every
// answer is built from. It is loaded from the starting data (data/backend-data.json) and changed
// by the mutations. Callers hold the State's lock while they read or change it.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class State {
    /** System settings under the GraphQL field names the app reads, by system id. */
    final Map<String, Map<String, Object>> systems = new LinkedHashMap<>();
    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** Phone verifications by their sid, which the app sends back with the code. */
    final Map<String, Verification> verifications = new HashMap<>();
    /** The code last sent to each phone number, for tests that play the user. */
    final Map<String, String> lastSmsCodes = new HashMap<>();
    /** Issued tokens and the user id each one stands for. */
    final Map<String, String> tokens = new HashMap<>();
    /** The ids of the push messages the app acknowledged. */
    final java.util.Set<String> acknowledgedPushes = new java.util.HashSet<>();
    /** Orders by token: wallet deposits and what users owe. */
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Invoices by id. */
    final Map<String, Invoice> invoices = new LinkedHashMap<>();
    /** Vehicle reservations by id, running or ended, in the order they were made. */
    final Map<String, Reservation> reservations = new LinkedHashMap<>();
    /** Trips by id, under way or ended. */
    final Map<String, Trip> trips = new LinkedHashMap<>();
    /** Products as in the starting data, for the product and order operations that come later. */
    final List<Object> products;
    /** Voucher (value) codes as in the starting data: each code and the product it gives. */
    final List<Object> valueCodes;

    final SecureRandom random = new SecureRandom();
    /** Subscription orders and product renewals (ProductsOps). */
    final ProductsOps.Held purchases = new ProductsOps.Held();
    /** The damage reports riders sent (DamageOps), oldest first: userId, vehicleId, tripId, damageTypeIds, comment. */
    final List<Map<String, Object>> damageReports = new ArrayList<>();
    private final byte[] tokenKey = new byte[32];
    private int nextUserNumber = 1;
    int nextReservationNumber = 1, nextTripNumber = 1;

    static final class Station {
        String id, systemId, title, subTitle, state, type;
        boolean enabled, virtualOverflowAllowed;
        Boolean operationsManagesCapacity;
        double lat, lng;
        List<Object> requestFences, lockFences;
        final List<Dock> docks = new ArrayList<>();
        /** Vehicles it can hold without docks; 0 for a station of physical docks only. */
        int virtualCapacity;
    }

    static final class Dock {
        String id;
        boolean broken;
    }

    static final class Vehicle {
        String id, code, name, number, category, lockVisual, status;
        boolean virtuallyCapable;
        Integer batteryCharge, maxRange;
        /** The station it stands at (docked when dockId is set), or null where it stands free. */
        String stationId, dockId;
        double lat, lng;
        /** The last reservation made on it (it holds the vehicle while it runs), or null. */
        Reservation reservation;
        /** The trip it is out on, or null. */
        Trip trip;

        /** Rentable at now: in service, on no trip and held by no running reservation. */
        boolean available(Instant now) {
            return "available".equals(status) && trip == null && (reservation == null || !reservation.runningAt(now));
        }
    }

    /** A vehicle held for a user until expiresAt, unless cancelled or completed by a trip first. */
    static final class Reservation {
        String id, userId, vehicleId, stationId;
        Instant createdAt, expiresAt, cancelledAt, completedAt;

        boolean runningAt(Instant now) {
            return cancelledAt == null && completedAt == null && now.isBefore(expiresAt);
        }
    }

    /**
     * A trip: from where the vehicle stood (startStationId and startDockNumber, or null where it
     * stood free) until endedAt; userVehicleState as the platform names it (IN_PROGRESS, ON_HOLD,
     * COMPLETED).
     */
    static final class Trip {
        /** endStationId: the station it ended at in a virtual dock, or null. */
        String id, userId, vehicleId, subscriptionId, startStationId, endStationId, userVehicleState;
        Integer startDockNumber;
        Instant startedAt, endedAt;
        /** When the last extra minutes (TripOps.ADDITIONAL_MINUTES) were granted, and how many times. */
        Instant additionalMinutesAt;
        int additionalMinutesCount;
        /** The product of the pass the rider held as it started (Shapes.product), or null. */
        Map<String, Object> product;
    }

    static final class User {
        String id, systemId, phoneNumber, name, email, gender, birthYear, postalCode, penaltyStatus, fcmToken;
        boolean emailConfirmed, agreedToTerms, agreedToRegistrationAgreementWithdrawal,
                agreedToSubscriptionAgreementWithdrawal, walletEnabled;
        /** An operator's rider: the app unlocks its superpowers drawer. */
        boolean superpowers;
        /** The payment provider declines every payment method of the rider (Backend.declinePayments). */
        boolean paymentsDeclined;
        Boolean agreedToReceiveEmail, agreedToReceiveExternalPromotions,
                agreedToSendDataToThirdParties, enabledPushNotifications;
        int penaltyCount;
        double walletBalance;
    }

    /**
     * An order: type WALLET_DEPOSIT or what a trip or product cost; status PENDING_PAYMENT until
     * paid (COMPLETED).
     */
    static final class Order {
        String token, userId, type, status;
        double amount;
        Instant createdAt, completedAt;
    }

    /** An invoice: status OPEN until paid (PAID); overdue when still open after dueAt. */
    static final class Invoice {
        String id, userId, status;
        double amount;
        Instant paidAt, dueAt;
    }

    static final class Verification {
        String sid, phoneNumber, code, mode, systemId;
        List<Object> legalConsents;
        Instant createdAt;
        boolean used;
    }

    @SuppressWarnings("unchecked")
    State(Map<String, Object> data) {
        random.nextBytes(tokenKey);
        for (Object item : (List<Object>) data.get("systems")) {
            Map<String, Object> system = (Map<String, Object>) item;
            systems.put((String) system.get("id"), system);
        }
        for (Object item : (List<Object>) data.get("stations")) {
            Map<String, Object> s = (Map<String, Object>) item;
            Station station = new Station();
            station.id = (String) s.get("id");
            station.systemId = (String) s.get("systemId");
            station.title = (String) s.get("title");
            station.subTitle = (String) s.get("subTitle");
            station.state = (String) s.get("state");
            station.type = (String) s.get("type");
            station.enabled = (Boolean) s.get("enabled");
            station.virtualOverflowAllowed = (Boolean) s.get("virtualOverflowAllowed");
            station.operationsManagesCapacity = (Boolean) s.get("operationsManagesCapacity");
            station.lat = ((Number) s.get("lat")).doubleValue();
            station.lng = ((Number) s.get("lng")).doubleValue();
            station.requestFences = (List<Object>) s.get("requestFences");
            station.lockFences = (List<Object>) s.get("lockFences");
            station.virtualCapacity = ((Number) s.get("virtualCapacity")).intValue();
            // Docks are numbered from 1 and get the ids <station id>-<number>.
            List<Object> brokenDocks = (List<Object>) s.get("brokenDocks");
            for (long n = 1; n <= (Long) s.get("docks"); n++) {
                Dock dock = new Dock();
                dock.id = station.id + "-" + n;
                dock.broken = brokenDocks.contains(n);
                station.docks.add(dock);
            }
            stations.put(station.id, station);
        }
        for (Object item : (List<Object>) data.get("vehicles")) {
            Map<String, Object> v = (Map<String, Object>) item;
            Vehicle vehicle = new Vehicle();
            vehicle.id = (String) v.get("id");
            vehicle.code = (String) v.get("code");
            vehicle.name = (String) v.get("name");
            vehicle.number = (String) v.get("number");
            vehicle.category = (String) v.get("category");
            vehicle.lockVisual = (String) v.get("lockVisual");
            vehicle.status = (String) v.get("status");
            vehicle.virtuallyCapable = (Boolean) v.get("virtuallyCapable");
            vehicle.batteryCharge = v.get("batteryCharge") == null ? null : ((Number) v.get("batteryCharge")).intValue();
            vehicle.maxRange = v.get("maxRange") == null ? null : ((Number) v.get("maxRange")).intValue();
            vehicle.stationId = (String) v.get("station");
            vehicle.dockId = v.get("dock") == null ? null : vehicle.stationId + "-" + v.get("dock");
            if (vehicle.stationId == null) {
                vehicle.lat = ((Number) v.get("lat")).doubleValue();
                vehicle.lng = ((Number) v.get("lng")).doubleValue();
            } else {
                // A vehicle at a station stands where the station is.
                vehicle.lat = stations.get(vehicle.stationId).lat;
                vehicle.lng = stations.get(vehicle.stationId).lng;
            }
            vehicles.put(vehicle.id, vehicle);
        }
        for (Object item : (List<Object>) data.get("users")) {
            Map<String, Object> u = (Map<String, Object>) item;
            User user = newUser((String) u.get("phoneNumber"), (String) u.get("systemId"));
            user.name = (String) u.get("name");
            user.email = (String) u.get("email");
            user.emailConfirmed = (Boolean) u.get("emailConfirmed");
            user.agreedToTerms = (Boolean) u.get("agreedToTerms");
            user.superpowers = Boolean.TRUE.equals(u.get("superpowers"));
        }
        products = (List<Object>) data.get("products");
        valueCodes = (List<Object>) data.get("valueCodes");
    }

    List<Vehicle> vehiclesAt(String stationId) {
        List<Vehicle> here = new ArrayList<>();
        for (Vehicle vehicle : vehicles.values()) {
            if (stationId.equals(vehicle.stationId)) here.add(vehicle);
        }
        return here;
    }

    Vehicle vehicleByCode(String code) {
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.code.equals(code)) return vehicle;
        }
        return null;
    }

    /** The user's reservation that runs at now, or null. */
    Reservation runningReservation(String userId, Instant now) {
        for (Reservation reservation : reservations.values()) {
            if (reservation.userId.equals(userId) && reservation.runningAt(now)) return reservation;
        }
        return null;
    }

    /** The user's trip under way, or null. */
    Trip currentTrip(String userId) {
        for (Trip trip : trips.values()) {
            if (trip.userId.equals(userId) && trip.endedAt == null) return trip;
        }
        return null;
    }

    User userByPhone(String phoneNumber) {
        for (User user : users.values()) {
            if (user.phoneNumber.equals(phoneNumber)) return user;
        }
        return null;
    }

    /** A user as registration makes one: no profile yet, and the system's wallet setting. */
    User newUser(String phoneNumber, String systemId) {
        User user = new User();
        user.id = "user-" + nextUserNumber++;
        user.systemId = systemId;
        user.phoneNumber = phoneNumber;
        user.penaltyStatus = "NO_PENALTIES";
        user.walletEnabled = "FORCED".equals(systems.get(systemId).get("walletEnablement"));
        users.put(user.id, user);
        return user;
    }

    /** Signs a JWT (HS256) naming the user, valid for 30 days, and remembers it. */
    String issueToken(User user) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        long now = Instant.now().getEpochSecond();
        String header = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = base64.encodeToString(Json.write(Map.of("sub", user.id, "iat", now, "exp", now + 30 * 24 * 3600))
                .getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenKey, "HmacSHA256"));
            String signature = base64.encodeToString(mac.doFinal((header + "." + claims).getBytes(StandardCharsets.UTF_8)));
            String token = header + "." + claims + "." + signature;
            tokens.put(token, user.id);
            return token;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
