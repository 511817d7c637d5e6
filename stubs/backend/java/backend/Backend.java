// Stand-in for the app's backend, for tests and the start command: an HTTP server on a free loopback
// port in the same JVM, with the app's GraphQL API at public/api/v1/graphql and its REST service
// under public/nativeclient/ (ServiceFactory's two base URLs), answering from in-memory state that
// starts as backend-data.json (stubs/backend/data, on the class path).
package backend;

import static backend.Shapes.obj;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class Backend {
    private final HttpServer server;
    private final State state;

    private Backend(HttpServer server, State state) {
        this.server = server;
        this.state = state;
    }

    @SuppressWarnings("unchecked")
    public static Backend start() {
        try (InputStream data = Backend.class.getResourceAsStream("/backend-data.json")) {
            State state = new State((Map<String, Object>) Json.parse(new String(data.readAllBytes(), UTF_8)));
            Operations operations = new Operations(state);
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.createContext("/public/api/v1/graphql", exchange -> graphQl(exchange, state, operations));
            // The REST endpoints the app calls come here as they are written.
            server.createContext("/public/nativeclient/", exchange -> respond(exchange, 404,
                    obj("error", "No endpoint " + exchange.getRequestURI().getPath())));
            server.start();
            return new Backend(server, state);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, http://127.0.0.1:PORT/. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The verification code last sent to phoneNumber, or null. */
    public String lastSmsCode(String phoneNumber) {
        synchronized (state) {
            return state.lastSmsCodes.get(Operations.phone(phoneNumber));
        }
    }

    /**
     * Pays the order or invoice token at the payment provider, as a rider finishing its checkout
     * would: a wallet deposit adds its amount to the wallet. False when there is no such document.
     */
    public boolean markPaid(String token) {
        synchronized (state) {
            State.Order order = state.orders.get(token);
            if (order != null) {
                if (!"COMPLETED".equals(order.status) && "WALLET_DEPOSIT".equals(order.type)) {
                    state.users.get(order.userId).walletBalance += order.amount;
                }
                order.status = "COMPLETED";
                order.completedAt = java.time.Instant.now();
                return true;
            }
            State.Invoice invoice = state.invoices.get(token);
            if (invoice == null) return false;
            invoice.status = "PAID";
            invoice.paidAt = java.time.Instant.now();
            return true;
        }
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Answers one Apollo request, POST JSON {operationName, variables, query}, with {data} or, for
     * a request turned down, {data: null, errors: [{message, extensions: {code}}]}. Operations run
     * one at a time.
     */
    @SuppressWarnings("unchecked")
    private static void graphQl(HttpExchange exchange, State state, Operations operations) throws IOException {
        int status = 200;
        Map<String, Object> response;
        try {
            Map<String, Object> body = (Map<String, Object>) Json.parse(
                    new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            String name = (String) body.get("operationName");
            Map<String, Object> variables = body.get("variables") == null
                    ? Map.of() : (Map<String, Object>) body.get("variables");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String token = authorization == null || authorization.isBlank()
                    ? null : authorization.replaceFirst("^Bearer\\s+", "");
            Function<Operations.Request, Map<String, Object>> operation = operations.byName.get(name);
            if (operation == null) throw new Operations.Failure("ERR_UNKNOWN_OPERATION", "No operation " + name);
            synchronized (state) {
                response = obj("data", operation.apply(new Operations.Request(variables, token,
                        exchange.getRequestHeaders().getFirst("X-System-Id"))));
            }
        } catch (Operations.Failure failure) {
            response = obj("data", null, "errors", List.of(obj("message", failure.getMessage(),
                    "extensions", obj("code", failure.code))));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            response = obj("data", null, "errors", List.of(obj("message", e.toString())));
        }
        respond(exchange, status, response);
    }

    private static void respond(HttpExchange exchange, int status, Map<String, Object> body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Issues an open invoice of amount to the user with phoneNumber, as billing does; its id. */
    public String addInvoice(String phoneNumber, double amount) {
        synchronized (state) {
            return PaymentsOps.addInvoice(state, phoneNumber, amount);
        }
    }

    /** Turns off the wallet of the user with phoneNumber, as the operator does. */
    public void disableWallet(String phoneNumber) {
        synchronized (state) {
            state.userByPhone(Operations.phone(phoneNumber)).walletEnabled = false;
        }
    }

    /** Makes the invoice invoiceId due at dueAt (it is due 14 days after it is issued). */
    public void setInvoiceDue(String invoiceId, java.time.Instant dueAt) {
        synchronized (state) {
            PaymentsOps.setInvoiceDue(state, invoiceId, dueAt);
        }
    }

    /** Turns on the wallet of the user with phoneNumber. */
    public void enableWallet(String phoneNumber) {
        synchronized (state) {
            PaymentsOps.enableWallet(state, phoneNumber);
        }
    }

    /** Registers a rider with phoneNumber in systemId, with no profile yet. */
    public void addUser(String phoneNumber, String systemId) {
        synchronized (state) {
            PaymentsOps.addUser(state, phoneNumber, systemId);
            // A rider who signed up has agreed to the terms (sign-up asks for them).
            state.userByPhone(Operations.phone(phoneNumber)).agreedToTerms = true;
        }
    }

    /** The operator of systemId updates its terms: each of its riders has to agree again. */
    public void updateTerms(String systemId) {
        synchronized (state) {
            state.users.values().stream().filter(u -> u.systemId.equals(systemId)).forEach(u -> u.agreedToTerms = false);
        }
    }

    /** Adds a rider who signed up earlier: named, with the terms agreed, as onboarding leaves one. */
    public void addRider(String phoneNumber, String systemId, String name) {
        synchronized (state) {
            addUser(phoneNumber, systemId);
            state.userByPhone(Operations.phone(phoneNumber)).name = name;
        }
    }

    /** Sets the penalty status (NO_PENALTIES, BLOCKED, ...) of the user with phoneNumber, as the operator does. */
    public void setPenaltyStatus(String phoneNumber, String status) {
        synchronized (state) {
            state.userByPhone(Operations.phone(phoneNumber)).penaltyStatus = status;
        }
    }

    /** Records that the user with phoneNumber asked for the account's deletion (as the profile does). */
    public void requestDeletion(String phoneNumber) {
        synchronized (state) {
            AccountOps.requestDeletion(state.userByPhone(Operations.phone(phoneNumber)));
        }
    }

    /** Cancels the deletion the user with phoneNumber asked for, as support does on request. */
    public void cancelDeletion(String phoneNumber) {
        synchronized (state) {
            AccountOps.cancelDeletion(state.userByPhone(Operations.phone(phoneNumber)));
        }
    }

    /** Makes systemId ask its riders to confirm their email (or not), as its operator does. */
    public void setEmailConfirmationRequired(String systemId, boolean required) {
        synchronized (state) {
            state.systems.get(systemId).put("userEmailConfirmationRequired", required);
        }
    }

    /**
     * Makes the payment provider decline every payment method of the user with phoneNumber: a trip
     * of theirs under way is invoiced, and the invoice's collection fails (Shapes.failedInvoice).
     */
    public void declinePayments(String phoneNumber) {
        synchronized (state) {
            state.userByPhone(Operations.phone(phoneNumber)).paymentsDeclined = true;
        }
    }

    /** Stores a card for the user with phoneNumber, as the payment provider's setup page does. */
    public void addCard(String phoneNumber) {
        synchronized (state) {
            PaymentsOps.addCard(state, phoneNumber);
        }
    }

    /** Turns the feature toggle name of systemId on or off, as its operator does. */
    @SuppressWarnings("unchecked")
    public void setFeatureToggle(String systemId, String name, boolean enabled) {
        synchronized (state) {
            ((Map<String, Object>) state.systems.get(systemId).get("featureToggles")).put(name, enabled);
        }
    }

    /** Sets the daily opening hours ("HH:mm", local to the system) of systemId, as its operator does. */
    public void setOpeningHours(String systemId, String opens, String closes) {
        synchronized (state) {
            state.systems.get(systemId).put("openingHours", Map.of("opens", opens, "closes", closes));
        }
    }

    /** The damage reports riders sent, oldest first: each its userId, vehicleId, tripId, damageTypeIds and comment. */
    public List<Map<String, Object>> damageReports() {
        synchronized (state) {
            return List.copyOf(state.damageReports);
        }
    }

    /** The rating the rider gave trip tripId, or null (TripSummaryOps). */
    public Integer tripRating(String tripId) {
        synchronized (state) {
            return TripSummaryOps.rating(state, tripId);
        }
    }

    /** Adds the partner partnerId (OBOS, MILAN_ATM) with its name to systemId, as its operator does. */
    public void addPartner(String systemId, String partnerId, String name) {
        synchronized (state) {
            PartnerScreensOps.addPartner(state, systemId, partnerId, name);
        }
    }

    /** Makes the rider with phoneNumber an OBOS member with dayPasses day passes to give away, as OBOS does. */
    public void makeObosMember(String phoneNumber, int dayPasses) {
        synchronized (state) {
            PartnerScreensOps.makeObosMember(state, phoneNumber, dayPasses);
        }
    }

    /** The partner's details (SubmitBelnoVioInput) of the confirmed orders of the rider with phoneNumber. */
    public List<Map<String, Object>> partnerDetails(String phoneNumber) {
        synchronized (state) {
            return PurchaseOps.partnerDetails(state, phoneNumber);
        }
    }

    /** The email addresses the OBOS member with phoneNumber shared day passes with (ShareObosDayPass). */
    public List<String> sharedDayPasses(String phoneNumber) {
        synchronized (state) {
            return PartnerScreensOps.sharedDayPasses(state, phoneNumber);
        }
    }

    /** Confirms the email address of the user with phoneNumber, as the link in the server's mail does. */
    public void confirmEmail(String phoneNumber) {
        synchronized (state) {
            SignInOps.confirmEmail(state, phoneNumber);
        }
    }

    /** Sets the status (available, reserved, in_use or broken) of vehicleId, as the vehicle reports it to the platform. */
    public void setVehicleStatus(String vehicleId, String status) {
        synchronized (state) {
            state.vehicles.get(vehicleId).status = status;
        }
    }

    /** Moves the trip tripId to userVehicleState, as its vehicle and dock report to the platform (TripStateOps). */
    public void setTripState(String tripId, String userVehicleState) {
        synchronized (state) {
            TripStateOps.move(state, tripId, userVehicleState);
        }
    }

    /** Sets how many vehicles station stationId holds outside its docks (its virtual places, TripStateOps). */
    public void setVirtualCapacity(String stationId, int capacity) {
        synchronized (state) {
            TripStateOps.setVirtualCapacity(state, stationId, capacity);
        }
    }
}
