// Stand-in for the app's backend: what the payment provider and the platform's billing do outside
// the app's own requests (an invoice issued, a wallet opted in), for Backend's test calls.
package backend;

import java.util.HexFormat;

final class PaymentsOps {
    private PaymentsOps() {
    }

    /** Issues an OPEN invoice of amount to the user with phoneNumber; its id. */
    static String addInvoice(State state, String phoneNumber, double amount) {
        State.Invoice invoice = new State.Invoice();
        invoice.id = HexFormat.of().formatHex(state.random.generateSeed(8));
        invoice.userId = state.userByPhone(Operations.phone(phoneNumber)).id;
        invoice.status = "OPEN";
        invoice.amount = amount;
        state.invoices.put(invoice.id, invoice);
        return invoice.id;
    }

    /** Turns on the wallet of the user with phoneNumber, as opting in to it does. */
    static void enableWallet(State state, String phoneNumber) {
        state.userByPhone(Operations.phone(phoneNumber)).walletEnabled = true;
    }

    /** Registers a rider with phoneNumber in systemId, as signing up does. */
    static void addUser(State state, String phoneNumber, String systemId) {
        state.newUser(Operations.phone(phoneNumber), systemId);
    }
}
