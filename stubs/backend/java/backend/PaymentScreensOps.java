// Stand-in operations for the payments screens: the payment provider's setup page where a rider
// adds a card. The page only opens here; the card is stored when a test calls Backend.addCard, as
// finishing the page does.
package backend;

import static backend.Shapes.obj;

import java.util.HexFormat;
import java.util.Map;
import java.util.function.Function;

final class PaymentScreensOps {
    private PaymentScreensOps() {
    }

    /** Adds the payments screens' operations to byName. */
    static void register(Map<String, Function<Operations.Request, Map<String, Object>>> byName, State state) {
        // CreateSetupSessionMutation (TypedPayloadAdapter, SetupSessionAdapter): the provider's
        // page for adding a card, for a signed-in rider
        byName.put("CreateSetupSession", r -> {
            Operations.signedInUserId(state, r);
            String session = HexFormat.of().formatHex(state.random.generateSeed(8));
            return obj("createSetupSession", obj("__typename", "SetupSessionStripe",
                    "redirectUrl", "https://checkout.stripe.com/setup/" + session));
        });
    }
}
