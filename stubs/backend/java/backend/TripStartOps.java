package backend;

import static backend.Shapes.obj;

import java.time.Instant;
import java.util.Comparator;
import java.util.Map;
import java.util.function.Function;

/**
 * Starting a trip at a station: startTripWithStation(input: { subscriptionId dockGroupId location
 * vehicleCategory preferVirtuallyCapable }) picks a free vehicle of the category standing at the
 * station (a virtually capable one first when preferred) and starts the trip on it as
 * startTripWithVehicle does, answering the same union (StartTripWithStationAdapter,
 * TripFragmentAdapter): TripStationAvailabilityError INVALID_DOCKGROUP for an unknown station,
 * TripVehicleAvailabilityError NO_VEHICLES_AVAILABLE when none of the category is free there.
 */
final class TripStartOps {
    private TripStartOps() {
    }

    @SuppressWarnings("unchecked")
    static void register(Map<String, Function<Operations.Request, Map<String, Object>>> byName, State state) {
        Function<Operations.Request, Map<String, Object>> withVehicle = byName.get("StartTripWithVehicle");
        byName.put("StartTripWithStation", r -> {
            Map<String, Object> input = (Map<String, Object>) r.variables().get("input");
            State.Station station = state.stations.get((String) input.get("dockGroupId"));
            if (station == null) {
                return obj("startTripWithStation", obj("__typename", "TripStationAvailabilityError",
                        "stationAvailabilityErrorCode", "INVALID_DOCKGROUP"));
            }
            boolean preferVirtual = Boolean.TRUE.equals(input.get("preferVirtuallyCapable"));
            Instant now = Instant.now();
            State.Vehicle vehicle = state.vehicles.values().stream()
                    .filter(v -> station.id.equals(v.stationId) && v.category.equals(input.get("vehicleCategory")) && v.available(now))
                    .min(Comparator.comparing(v -> preferVirtual != v.virtuallyCapable)).orElse(null);
            if (vehicle == null) {
                return obj("startTripWithStation", obj("__typename", "TripVehicleAvailabilityError",
                        "vehicleAvailabilityErrorCode", "NO_VEHICLES_AVAILABLE", "vehicleId", null));
            }
            Map<String, Object> started = withVehicle.apply(new Operations.Request(Map.of("input", obj(
                    "subscriptionId", input.get("subscriptionId"), "vehicleId", vehicle.id, "location", input.get("location"))),
                    r.token(), r.systemId()));
            return obj("startTripWithStation", started.get("startTripWithVehicle"));
        });
    }
}
