// Stand-in for the backend's partner account operations: a rider's partner transit card
// (BelnoVioCard, partner MILAN_ATM) attached and detached, and shown in the user's partnerAccounts.
package backend;

import static backend.Shapes.obj;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

final class PartnerOps {
    /** The card each user has attached, by user id. */
    private final Map<String, Map<String, Object>> cards;
    private final State state;

    /** Each State's cards by user id, so that every answer with a user shows the user's card. */
    private static final Map<State, Map<String, Map<String, Object>>> CARDS = Collections.synchronizedMap(new WeakHashMap<>());

    private PartnerOps(State state) {
        this.state = state;
        this.cards = CARDS.computeIfAbsent(state, s -> new HashMap<>());
    }

    /** The user's partner accounts: the card attached, if any (Shapes.user's partnerAccounts). */
    static List<Object> partnerAccounts(State state, State.User user) {
        Map<String, Object> card = CARDS.getOrDefault(state, Map.of()).get(user.id);
        return card == null ? List.of() : List.of(card);
    }

    /** Adds the partner operations to byName; every user answer shows the attached card (Shapes.user). */
    static void register(Map<String, Function<Operations.Request, Map<String, Object>>> byName, State state) {
        PartnerOps ops = new PartnerOps(state);
        // AttachPartnerAccountMutationAdapter: BelnoVioCard or AttachPartnerAccountError
        byName.put("AttachPartnerAccount", ops::attach);
        // DetachPartnerAccountAdapter: PartnerAccountDetached or DetachPartnerAccountError
        byName.put("DetachPartnerAccount", ops::detach);
    }

    /**
     * attachPartnerAccount(input: {identificationNumber, serialNumber, fiscalCode}): refused when
     * the user has a card already or the fiscal code is not 16 letters and digits.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> attach(Operations.Request r) {
        String userId = userId(r);
        Map<String, Object> input = (Map<String, Object>) r.variables().get("input");
        String fiscalCode = (String) input.get("fiscalCode");
        String error = cards.containsKey(userId) ? "A transit card is already attached"
                : fiscalCode.matches("[A-Z0-9]{16}") ? null : "The fiscal code is not valid";
        if (error != null) {
            return obj("attachPartnerAccount", obj("__typename", "AttachPartnerAccountError",
                    "message", error, "errorCode", "ERR_ATTACH_PARTNER_ACCOUNT"));
        }
        Map<String, Object> card = obj("__typename", "BelnoVioCard", "partnerId", "MILAN_ATM",
                "identificationNumber", ((Number) input.get("identificationNumber")).intValue(),
                "serialNumber", input.get("serialNumber"), "isValid", true);
        cards.put(userId, card);
        return obj("attachPartnerAccount", card);
    }

    /** detachPartnerAccount(partnerId): refused when the user has no card. */
    private Map<String, Object> detach(Operations.Request r) {
        if (cards.remove(userId(r)) == null) {
            return obj("detachPartnerAccount", obj("__typename", "DetachPartnerAccountError",
                    "message", "No partner account to detach", "errorCode", "ERR_DETACH_PARTNER_ACCOUNT"));
        }
        return obj("detachPartnerAccount", obj("__typename", "PartnerAccountDetached",
                "partnerId", r.variables().get("partnerId")));
    }

    private String userId(Operations.Request r) {
        return Operations.signedInUserId(state, r);
    }
}
