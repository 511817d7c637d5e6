// Stand-in for redeeming a voucher (value) code: the code's product becomes the signed-in rider's
// subscription, as a paid pass does (an order of nothing, completed at once).
package backend;

import static backend.Shapes.obj;

import java.time.Instant;
import java.util.HexFormat;
import java.util.Map;
import java.util.function.Function;

final class RedeemOps {
    private RedeemOps() {
    }

    /**
     * redeemValueCodeExisitingUser(code) (RedeemValueCodeAdapter, UserAdapter): { user } with the
     * rider's fields; an unknown code is refused with ERR_INVALID_VALUE_CODE.
     */
    @SuppressWarnings("unchecked")
    static void register(Map<String, Function<Operations.Request, Map<String, Object>>> byName, State state) {
        byName.put("RedeemValueCodeExisitingUser", r -> {
            String userId = r.token() == null ? null : state.tokens.get(r.token());
            if (userId == null) throw new Operations.Failure("ERR_UNAUTHENTICATED", "Not signed in");
            State.User user = state.users.get(userId);
            String code = (String) r.variables().get("code");
            String productId = (String) state.valueCodes.stream().map(c -> (Map<String, Object>) c)
                    .filter(c -> c.get("code").equals(code)).map(c -> c.get("productId")).findFirst()
                    .orElseThrow(() -> new Operations.Failure("ERR_INVALID_VALUE_CODE", "No voucher code " + code));
            State.Order order = new State.Order();
            order.token = HexFormat.of().formatHex(state.random.generateSeed(8));
            order.userId = user.id;
            order.type = "SUBSCRIPTION";
            order.status = "COMPLETED";
            order.createdAt = order.completedAt = Instant.now();
            state.orders.put(order.token, order);
            ProductsOps.SubscriptionOrder subscription = new ProductsOps.SubscriptionOrder();
            subscription.productId = productId;
            state.purchases.subscriptionOrders.put(order.token, subscription);
            return obj("redeemValueCodeExisitingUser", obj("user", Shapes.user(state, user)));
        });
    }
}
