// Stand-in for the backend's partner discount on a subscription order: a rider with a partner
// account (the transit card PartnerOps attaches) gets that partner's share off the order; the
// partner's details (phone, date of birth) sent for an order, and the order confirmed with them.
package backend;

import static backend.Shapes.obj;

import backend.Operations.Request;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class PurchaseOps {
    /** The share off, in percent, each partner's account holders get. */
    static final Map<String, Double> PARTNER_PERCENT_OFF = Map.of("MILAN_ATM", 20.0);

    private PurchaseOps() {
    }

    /**
     * Adds applyPartnerDiscount, the partner's details sent for an order and its confirmation, and
     * makes revokeDiscountCode take a partner's discount off too.
     */
    @SuppressWarnings("unchecked")
    static void register(Map<String, Function<Request, Map<String, Object>>> byName, State state, ProductsOps products) {
        // ApplyPartnerDiscountAdapter: the Order, or PartnerDiscountError { message errorCode }
        byName.put("ApplyPartnerDiscount", r -> {
            State.Order order = products.order(r);
            String partnerId = (String) r.variables().get("partnerId");
            Double percentOff = PARTNER_PERCENT_OFF.get(partnerId);
            if (percentOff == null || !partnerIds(byName, r).contains(partnerId)) {
                return obj("applyPartnerDiscount", obj("__typename", "PartnerDiscountError",
                        "message", "No partner account " + partnerId + " with a discount", "errorCode", "ERR_PARTNER_DISCOUNT"));
            }
            ProductsOps.SubscriptionOrder subscription = state.purchases.subscriptionOrders.get(order.token);
            subscription.discountCode = partnerId;
            subscription.partnerId = partnerId;
            subscription.percentOff = percentOff;
            return obj("applyPartnerDiscount", products.subscriptionOrder(r, order));
        });
        // submitBelnoVioInput(orderId, input: {phoneCountryCode phoneNumber dateOfBirth}): Boolean
        byName.put("SubmitBelnoVioInput", r -> {
            Map<String, Object> input = (Map<String, Object>) r.variables().get("input");
            boolean complete = input.get("phoneCountryCode") != null && !((String) input.get("phoneNumber")).isBlank()
                    && !((String) input.get("dateOfBirth")).isBlank();
            if (complete) state.purchases.subscriptionOrders.get(products.order(r).token).partnerDetails = input;
            return obj("submitBelnoVioInput", complete);
        });
        // confirmOrder(orderId): Boolean, refused for an order with no partner's details
        byName.put("ConfirmOrder", r -> {
            ProductsOps.SubscriptionOrder subscription = state.purchases.subscriptionOrders.get(products.order(r).token);
            subscription.confirmed = subscription.partnerDetails != null;
            return obj("confirmOrder", subscription.confirmed);
        });
        Function<Request, Map<String, Object>> revoke = byName.get("RevokeDiscountCode");
        byName.put("RevokeDiscountCode", r -> {
            state.purchases.subscriptionOrders.get(products.order(r).token).partnerId = null;
            return revoke.apply(r);
        });
    }

    /** The partner's details sent for the confirmed orders of the rider with phoneNumber. */
    static List<Map<String, Object>> partnerDetails(State state, String phoneNumber) {
        State.User user = state.userByPhone(Operations.phone(phoneNumber));
        return state.orders.values().stream().filter(o -> o.userId.equals(user.id))
                .map(o -> state.purchases.subscriptionOrders.get(o.token))
                .filter(s -> s != null && s.confirmed).map(s -> s.partnerDetails).toList();
    }

    /** The partners of the signed-in rider's accounts, as the current user's answer lists them. */
    @SuppressWarnings("unchecked")
    private static List<Object> partnerIds(Map<String, Function<Request, Map<String, Object>>> byName, Request r) {
        Map<String, Object> user = (Map<String, Object>) byName.get("CurrentUserDetails").apply(r).get("currentUser");
        List<Object> accounts = user == null ? null : (List<Object>) user.get("partnerAccounts");
        return accounts == null ? List.of() : accounts.stream().map(a -> ((Map<String, Object>) a).get("partnerId")).toList();
    }
}
