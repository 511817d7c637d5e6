package backend;

import static backend.Shapes.obj;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * melnoTix(input: { vehicleId tripId damageTypeIds comment }) takes the signed-in rider's damage
 * report on a vehicle (MelnoTixAdapter): true once kept in State.damageReports. The damage types
 * must be ones the vehicle's system lists (damageReportTypes), and a report names at least one of
 * them or has a comment; a trip it names must be the rider's trip on that vehicle.
 */
final class DamageOps {
    private DamageOps() {
    }

    @SuppressWarnings("unchecked")
    static void register(Map<String, Function<Operations.Request, Map<String, Object>>> byName, State state) {
        byName.put("MelnoTix", r -> {
            String userId = Operations.signedInUserId(state, r);
            Map<String, Object> input = (Map<String, Object>) r.variables().get("input");
            String vehicleId = (String) input.get("vehicleId");
            State.Vehicle vehicle = state.vehicles.get(vehicleId);
            if (vehicle == null) throw new Operations.Failure("ERR_INVALID_VEHICLE", "No vehicle " + vehicleId);
            String tripId = (String) input.get("tripId");
            State.Trip trip = tripId == null ? null : state.trips.get(tripId);
            if (tripId != null && (trip == null || !trip.userId.equals(userId) || !trip.vehicleId.equals(vehicleId))) {
                throw new Operations.Failure("ERR_TRIP_NOT_FOUND", "No trip " + tripId + " on vehicle " + vehicleId);
            }
            List<String> damageTypeIds = input.get("damageTypeIds") == null ? List.of() : (List<String>) input.get("damageTypeIds");
            String comment = (String) input.get("comment");
            if (damageTypeIds.isEmpty() && (comment == null || comment.isBlank())) {
                throw new Operations.Failure("ERR_EMPTY_DAMAGE_REPORT", "A damage report needs a damage type or a comment");
            }
            Map<String, Object> system = state.systems.get(state.users.get(userId).systemId);
            List<Object> types = system == null ? List.of() : (List<Object>) system.get("damageReportTypes");
            for (String id : damageTypeIds) {
                if (types.stream().noneMatch(t -> id.equals(((Map<String, Object>) t).get("id")))) {
                    throw new Operations.Failure("ERR_INVALID_DAMAGE_TYPE", "No damage type " + id);
                }
            }
            state.damageReports.add(obj("userId", userId, "vehicleId", vehicleId, "tripId", tripId,
                    "damageTypeIds", damageTypeIds, "comment", comment));
            return obj("melnoTix", true);
        });
    }
}
