// Stand-in for the backend's OBOS partnership: a system's partners, and the OBOS members among its
// riders with the day passes they have left to give away, shown in the user queries' answers, and
// the day passes a member shares by email (each one counts the member's passes down).
package backend;

import static backend.Shapes.obj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

final class PartnerScreensOps {
    /** Each OBOS member's remaining giveaways ({id}), as UserAdapter reads remainingGiveaways. */
    private static final Map<State.User, List<Object>> MEMBERS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The email addresses each member shared day passes with, in order. */
    private static final Map<State.User, List<String>> SHARED = Collections.synchronizedMap(new WeakHashMap<>());

    private PartnerScreensOps() {
    }

    /** Adds the day pass share; every user answer shows the rider's OBOS membership (Shapes.user). */
    static void register(Map<String, Function<Operations.Request, Map<String, Object>>> byName, State state) {
        byName.put("ShareObosDayPass", r -> obj("shareObosDayPass", shareDayPass(state, r)));
    }

    /**
     * shareObosDayPass(email): gives one of the signed-in member's day passes to the rider at email;
     * refused (false) for a rider who is no member or has none left, or for the member's own email.
     */
    private static boolean shareDayPass(State state, Operations.Request r) {
        State.User user = state.users.get(Operations.signedInUserId(state, r));
        String email = (String) r.variables().get("email");
        List<Object> giveaways = MEMBERS.get(user);
        if (giveaways == null || giveaways.isEmpty() || email.equalsIgnoreCase(user.email)) return false;
        giveaways.remove(giveaways.size() - 1);
        SHARED.computeIfAbsent(user, u -> new ArrayList<>()).add(email);
        return true;
    }

    /** Adds partnerId (a PartnerId: OBOS, MILAN_ATM) to the system's partners ({id name}). */
    @SuppressWarnings("unchecked")
    static void addPartner(State state, String systemId, String partnerId, String name) {
        Map<String, Object> system = state.systems.get(systemId);
        List<Object> partners = new ArrayList<>((List<Object>) system.get("partners"));
        partners.add(obj("id", partnerId, "name", name));
        system.put("partners", partners);
    }

    /** Makes the rider with phoneNumber an OBOS member with dayPasses day passes to give away. */
    static void makeObosMember(State state, String phoneNumber, int dayPasses) {
        State.User user = state.userByPhone(Operations.phone(phoneNumber));
        List<Object> giveaways = new ArrayList<>();
        for (int i = 1; i <= dayPasses; i++) giveaways.add(obj("id", user.id + "-giveaway-" + i));
        MEMBERS.put(user, giveaways);
    }

    /** The email addresses the rider with phoneNumber shared day passes with. */
    static List<String> sharedDayPasses(State state, String phoneNumber) {
        return List.copyOf(SHARED.getOrDefault(state.userByPhone(Operations.phone(phoneNumber)), List.of()));
    }

    /** Whether the user is an OBOS member (Shapes.user's isObosMember). */
    static boolean isMember(State.User user) {
        return MEMBERS.containsKey(user);
    }

    /** The member's day passes left to give away, ({id}) (Shapes.user's remainingGiveaways). */
    static List<Object> giveaways(State.User user) {
        return List.copyOf(MEMBERS.getOrDefault(user, List.of()));
    }

}
