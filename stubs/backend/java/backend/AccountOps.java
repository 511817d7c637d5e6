// Stand-in for the app's backend: account deletion requests, which the platform keeps until it
// deletes the account (not done here).
package backend;

import static backend.Shapes.obj;

import java.time.Instant;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

final class AccountOps {
    /** When each user asked for the account's deletion. */
    private static final Map<State.User, Instant> DELETION_REQUESTS = Collections.synchronizedMap(new WeakHashMap<>());

    private AccountOps() {
    }

    static void requestDeletion(State.User user) {
        DELETION_REQUESTS.putIfAbsent(user, Instant.now());
    }

    /** Support cancels the deletion the user asked for. */
    static void cancelDeletion(State.User user) {
        DELETION_REQUESTS.remove(user);
    }

    /** The user's deletionRequest { requestedAt requestedBy } (RequestInfoAdapter), or null. */
    static Map<String, Object> deletionRequest(State.User user) {
        Instant requestedAt = DELETION_REQUESTS.get(user);
        return requestedAt == null ? null : obj("requestedAt", requestedAt.toString(), "requestedBy", "USER");
    }
}
