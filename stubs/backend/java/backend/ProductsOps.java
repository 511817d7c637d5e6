// Stand-in operations for products, purchase and renewal: subscription orders with discount codes,
// their payment at the provider's checkout (each stays unpaid until Backend.markPaid) and the
// renewal of a user's product. Registered on Operations.byName like its own operations.
package backend;

import static backend.Shapes.obj;
import static java.nio.charset.StandardCharsets.UTF_8;

import backend.Operations.Failure;
import backend.Operations.Request;
import backend.State.User;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class ProductsOps {
    /** What a subscription order is for beyond its State.Order: the product and the code on it. */
    static final class SubscriptionOrder {
        String productId, discountCode;
        double percentOff;
        /** The partner whose discount discountCode is, or null for a discount code. */
        String partnerId;
        /** The partner's details sent for the order (submitBelnoVioInput), and whether it was confirmed since. */
        Map<String, Object> partnerDetails;
        boolean confirmed;
    }

    /** The purchase state a State keeps (State.purchases). */
    static final class Held {
        final Map<String, SubscriptionOrder> subscriptionOrders = new HashMap<>();
        /** Per user id, the products whose renewal is on, in the order they were turned on. */
        final Map<String, Map<String, Instant>> renewals = new HashMap<>();
    }

    private final State state;
    private final Function<Request, User> user;
    private final Map<String, Map<String, Object>> discountCodes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    ProductsOps(State state, Map<String, Function<Request, Map<String, Object>>> byName, Function<Request, User> user) {
        this.state = state;
        this.user = user;
        try (InputStream data = ProductsOps.class.getResourceAsStream("/discount-codes.json")) {
            Map<String, Object> codes = (Map<String, Object>) Json.parse(new String(data.readAllBytes(), UTF_8));
            for (Object code : (List<Object>) codes.get("discountCodes")) {
                discountCodes.put((String) ((Map<String, Object>) code).get("code"), (Map<String, Object>) code);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byName.put("PlaceSubscriptionOrder", this::placeSubscriptionOrder);
        byName.put("ApplyDiscountCode", this::applyDiscountCode);
        // RevokeDiscountCodeAdapter: the order without its code
        byName.put("RevokeDiscountCode", r -> {
            State.Order order = order(r);
            state.purchases.subscriptionOrders.get(order.token).discountCode = null;
            return obj("revokeDiscountCode", subscriptionOrder(r, order));
        });
        byName.put("PayOrderCheckout", this::payOrderCheckout);
        byName.put("UpdateProductRenewal", this::updateProductRenewal);
        PurchaseOps.register(byName, state, this);
    }

    /**
     * placeSubscriptionOrder(productId), a union (OrderResultAdapter): the Order, pending payment,
     * with one SUBSCRIPTION line at the product's price; SubscriptionOrderError { message
     * description } for a product the system does not sell.
     */
    private Map<String, Object> placeSubscriptionOrder(Request r) {
        User user = this.user.apply(r);
        Map<String, Object> product = product(user, (String) r.variables().get("productId"));
        if (product == null) {
            return obj("placeSubscriptionOrder", obj("__typename", "SubscriptionOrderError",
                    "message", "ERR_INVALID_PRODUCT", "description", "No product " + r.variables().get("productId")));
        }
        State.Order order = new State.Order();
        order.token = HexFormat.of().formatHex(state.random.generateSeed(8));
        order.userId = user.id;
        order.type = "SUBSCRIPTION";
        order.status = "PENDING_PAYMENT";
        order.amount = ((Number) product.get("price")).doubleValue();
        order.createdAt = Instant.now();
        state.orders.put(order.token, order);
        SubscriptionOrder subscription = new SubscriptionOrder();
        subscription.productId = (String) product.get("id");
        state.purchases.subscriptionOrders.put(order.token, subscription);
        return obj("placeSubscriptionOrder", subscriptionOrder(r, order));
    }

    /**
     * applyDiscountCode(orderId, code), a union (DiscountCodeResultAdapter): the order with the code's
     * percent off; DiscountCodeError { message errorCode }: ERR_DISCOUNT_MISSING for a blank code,
     * ERR_DISCOUNT_INVALID for an unknown one, ERR_DISCOUNT_EXPIRED for one that ran out.
     */
    private Map<String, Object> applyDiscountCode(Request r) {
        State.Order order = order(r);
        String code = ((String) r.variables().get("code")).trim();
        Map<String, Object> discount = discountCodes.get(code);
        String error = code.isEmpty() ? "ERR_DISCOUNT_MISSING" : discount == null ? "ERR_DISCOUNT_INVALID"
                : Boolean.TRUE.equals(discount.get("expired")) ? "ERR_DISCOUNT_EXPIRED" : null;
        if (error != null) {
            return obj("applyDiscountCode", obj("__typename", "DiscountCodeError",
                    "message", "Discount code " + code + " not accepted", "errorCode", error));
        }
        SubscriptionOrder subscription = state.purchases.subscriptionOrders.get(order.token);
        subscription.discountCode = code;
        subscription.percentOff = ((Number) discount.get("percent")).doubleValue();
        return obj("applyDiscountCode", subscriptionOrder(r, order));
    }

    /**
     * payOrderCheckout(orderId, paymentMethod) (CheckoutSessionAdapter): the provider's checkout page
     * where the order is paid; it stays pending until Backend.markPaid. Paid with WALLET, the order's
     * amount is taken from the rider's wallet balance and the order is paid, or refused when the
     * balance is short. A wallet top-up of the user's is paid here too, but not with WALLET. A paid
     * order is refused.
     */
    private Map<String, Object> payOrderCheckout(Request r) {
        User user = this.user.apply(r);
        State.Order deposit = state.orders.get((String) r.variables().get("orderId"));
        boolean topUp = deposit != null && "WALLET_DEPOSIT".equals(deposit.type) && deposit.userId.equals(user.id);
        State.Order order = topUp ? deposit : order(r);
        if ("COMPLETED".equals(order.status)) throw new Failure("ERR_ORDER_PAID", "Order " + order.token + " is paid");
        if ("WALLET".equals(r.variables().get("paymentMethod"))) {
            if (topUp) throw new Failure("ERR_INVALID_PAYMENT_METHOD", "A wallet top-up can't be paid from the wallet");
            if (user.walletBalance < order.amount) {
                throw new Failure("ERR_INSUFFICIENT_BALANCE", "Wallet balance " + user.walletBalance + " is less than " + order.amount);
            }
            user.walletBalance -= order.amount;
            order.status = "COMPLETED";
            order.completedAt = Instant.now();
        }
        return obj("payOrderCheckout", obj("__typename", "CheckoutSessionStripe",
                "redirectUrl", "https://checkout.stripe.com/pay/" + order.token));
    }

    /**
     * updateProductRenewal(productId, enabled), a union: ProductRenewalUpdated { product { id } }, or
     * UserError { message } for a product the user's system does not sell.
     */
    private Map<String, Object> updateProductRenewal(Request r) {
        User user = this.user.apply(r);
        String productId = (String) r.variables().get("productId");
        if (product(user, productId) == null) {
            return obj("updateProductRenewal", obj("__typename", "UserError", "message", "No product " + productId));
        }
        Map<String, Instant> renewals = state.purchases.renewals.computeIfAbsent(user.id, id -> new LinkedHashMap<>());
        if (Boolean.TRUE.equals(r.variables().get("enabled"))) {
            renewals.putIfAbsent(productId, Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS));
        } else {
            renewals.remove(productId);
        }
        return obj("updateProductRenewal", obj("__typename", "ProductRenewalUpdated", "product", obj("__typename", "Product", "id", productId)));
    }

    /** The user's product renewals as ProductRenewalsAdapter reads them: each one scheduled. */
    @SuppressWarnings("unchecked")
    static List<Object> renewals(State state, User user) {
        return state.purchases.renewals.getOrDefault(user.id, Map.of()).entrySet().stream()
                .map(renewal -> (Object) obj("__typename", "ProductRenewalScheduled", "product", obj("id", renewal.getKey(),
                        "price", state.products.stream().map(p -> (Map<String, Object>) p)
                                .filter(p -> p.get("id").equals(renewal.getKey())).findFirst().orElseThrow().get("price")),
                        "scheduledAt", renewal.getValue().toString()))
                .toList();
    }

    /**
     * The user's currentSubscription (TypenameFragmentAdapter, SubscriptionAdapter): the pass of
     * their newest paid subscription order, valid from its payment for the product's validityDays;
     * null when they have none or it ran out.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> currentSubscription(State state, User user) {
        Instant now = Instant.now();
        return state.orders.values().stream()
                .filter(o -> o.userId.equals(user.id) && "COMPLETED".equals(o.status) && state.purchases.subscriptionOrders.containsKey(o.token))
                .sorted((a, b) -> b.completedAt.compareTo(a.completedAt))
                .map(o -> {
                    Map<String, Object> product = state.products.stream().map(p -> (Map<String, Object>) p)
                            .filter(p -> p.get("id").equals(state.purchases.subscriptionOrders.get(o.token).productId)).findFirst().orElseThrow();
                    Instant validTo = o.completedAt.plus(((Number) product.get("validityDays")).longValue(), ChronoUnit.DAYS);
                    return validTo.isAfter(now) ? obj("__typename", "Subscription", "id", "subscription-" + o.token,
                            "systemId", user.systemId, "state", "ACTIVE", "validFrom", o.completedAt.toString(),
                            "validTo", validTo.toString(), "product", Shapes.product(product)) : null;
                })
                .findFirst().orElse(null);
    }

    /** The product id of the user's system, or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> product(User user, String id) {
        return state.products.stream().map(p -> (Map<String, Object>) p)
                .filter(p -> p.get("id").equals(id) && p.get("systemId").equals(user.systemId)).findFirst().orElse(null);
    }

    /** The signed-in user's subscription order orderId. */
    State.Order order(Request r) {
        User user = this.user.apply(r);
        String id = (String) r.variables().get("orderId");
        State.Order order = state.orders.get(id);
        if (order == null || !order.userId.equals(user.id) || !state.purchases.subscriptionOrders.containsKey(id)) {
            throw new Failure("ERR_INVALID_ORDER", "No order " + id);
        }
        return order;
    }

    /**
     * The order's subscriptionOrderFields: its total after the discount, the discount, the system's
     * payment methods and its one SUBSCRIPTION line.
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> subscriptionOrder(Request r, State.Order order) {
        SubscriptionOrder subscription = state.purchases.subscriptionOrders.get(order.token);
        Map<String, Object> product = product(this.user.apply(r), subscription.productId);
        double price = ((Number) product.get("price")).doubleValue();
        Map<String, Object> discount = null;
        if (subscription.discountCode != null) {
            discount = obj("__typename", "Discount",
                    "discountAmount", obj("__typename", "RelativeDiscountAmount", "amount", subscription.percentOff),
                    "totalAmountDiscounted", price * (100 - subscription.percentOff) / 100,
                    "code", subscription.partnerId == null ? subscription.discountCode : null,
                    "partner", subscription.partnerId == null ? null : obj("id", subscription.partnerId));
        }
        order.amount = discount == null ? price : (double) discount.get("totalAmountDiscounted");
        return obj("__typename", "Order", "id", order.token, "discount", discount, "amount", price,
                "availablePaymentMethods", state.systems.get(this.user.apply(r).systemId).get("availablePaymentMethods"),
                "orderLines", List.of(obj("totalAmount", price, "title", product.get("name"), "type", "SUBSCRIPTION",
                        "discount", discount)));
    }
}
