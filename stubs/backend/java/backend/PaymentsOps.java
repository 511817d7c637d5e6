// Stand-in for the app's backend: what the payment provider and the platform's billing do outside
// the app's own requests (an invoice issued, a wallet opted in), for Backend's test calls.
package backend;

import static backend.Shapes.obj;

import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

final class PaymentsOps {
    /** The users whose card the payment provider keeps. */
    private static final Set<State.User> CARDS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private PaymentsOps() {
    }

    /** Issues an OPEN invoice of amount to the user with phoneNumber; its id. */
    static String addInvoice(State state, String phoneNumber, double amount) {
        State.Invoice invoice = new State.Invoice();
        invoice.id = HexFormat.of().formatHex(state.random.generateSeed(8));
        invoice.userId = state.userByPhone(Operations.phone(phoneNumber)).id;
        invoice.status = "OPEN";
        invoice.amount = amount;
        invoice.dueAt = Instant.now().plus(Duration.ofDays(14));
        state.invoices.put(invoice.id, invoice);
        return invoice.id;
    }

    /** Whether the user has an order still to be paid (pending or failed). */
    static boolean hasUnpaidOrders(State state, State.User user) {
        return state.orders.values().stream().anyMatch(o -> o.userId.equals(user.id)
                && ("PENDING_PAYMENT".equals(o.status) || "PAYMENT_FAILED".equals(o.status)));
    }

    /** Whether the user has an open invoice. */
    static boolean hasUnpaidInvoices(State state, State.User user) {
        return state.invoices.values().stream().anyMatch(i -> i.userId.equals(user.id) && "OPEN".equals(i.status));
    }

    /** Sets when the invoice invoiceId is due. */
    static void setInvoiceDue(State state, String invoiceId, Instant dueAt) {
        state.invoices.get(invoiceId).dueAt = dueAt;
    }

    /** Turns on the wallet of the user with phoneNumber, as opting in to it does. */
    static void enableWallet(State state, String phoneNumber) {
        state.userByPhone(Operations.phone(phoneNumber)).walletEnabled = true;
    }

    /** Registers a rider with phoneNumber in systemId, as signing up does. */
    static void addUser(State state, String phoneNumber, String systemId) {
        state.newUser(Operations.phone(phoneNumber), systemId);
    }

    /** Stores a card for the user with phoneNumber, as the provider's setup page does. */
    static void addCard(State state, String phoneNumber) {
        CARDS.add(state.userByPhone(Operations.phone(phoneNumber)));
    }

    static void removeCard(State.User user) {
        CARDS.remove(user);
    }

    /** The user's paymentMethod (PaymentMethodAdapter2), or null without a card. */
    static Map<String, Object> paymentMethod(State.User user) {
        return CARDS.contains(user) ? obj("__typename", "PaymentMethodCard") : null;
    }
}
