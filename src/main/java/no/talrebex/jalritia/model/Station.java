/*
 * Holds one station's data in final fields: its id and labels, whether it is enabled, its kind and
 * dock state, its capacity flags, its centre and two fences, its dock counts and its vehicles by
 * category. The constructor takes every value in one fixed order, and the getters return each
 * value exactly as it was stored.
 */
package no.talrebex.jalritia.model;

import app.graphql.type.DockState;
import java.util.List;

/**
 * A station (dock group): where it is, its fences, its docks and the vehicles it has. The fences
 * are the areas a vehicle may be unlocked in (requestFence) and locked in (lockFence).
 */
public final class Station {
    private final String remoteId;
    private final String title;
    private final String subtitle;
    private final boolean enabled;
    private final StationType type;
    private final DockState state;
    private final boolean operationsManagesCapacity;
    private final boolean virtualOverflowAllowed;
    private final Coord center;
    /**
     * The unlock area; the lists are kept as the constructor received them.
     */
    private final List<Coord> requestFence;
    private final List<Coord> lockFence;
    private final int availablePhysicalDocks;
    private final int availableVirtualDocks;
    /**
     * A separate count passed in, not derived from the physical and virtual counts.
     */
    private final int availableLocks;
    private final Availability availability;

    /**
     * Assigns each argument with no checks, so a null title or fence reaches the getters
     * unchanged. Callers must pass the fifteen values in declaration order; swapping the three int
     * counts compiles but mixes them up.
     */
    public Station(String remoteId, String title, String subtitle, boolean enabled, StationType type, DockState state,
                   boolean operationsManagesCapacity, boolean virtualOverflowAllowed, Coord center,
                   List<Coord> requestFence, List<Coord> lockFence, int availablePhysicalDocks,
                   int availableVirtualDocks, int availableLocks, Availability availability) {
        this.remoteId = remoteId;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.type = type;
        this.state = state;
        this.operationsManagesCapacity = operationsManagesCapacity;
        this.virtualOverflowAllowed = virtualOverflowAllowed;
        this.center = center;
        this.requestFence = requestFence;
        this.lockFence = lockFence;
        this.availablePhysicalDocks = availablePhysicalDocks;
        this.availableVirtualDocks = availableVirtualDocks;
        this.availableLocks = availableLocks;
        this.availability = availability;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public StationType getType() {
        return type;
    }

    public DockState getState() {
        return state;
    }

    /**
     * Named get rather than is, so Kotlin callers see getOperationsManagesCapacity.
     */
    public boolean getOperationsManagesCapacity() {
        return operationsManagesCapacity;
    }

    public boolean isVirtualOverflowAllowed() {
        return virtualOverflowAllowed;
    }

    public Coord getCenter() {
        return center;
    }

    public List<Coord> getRequestFence() {
        return requestFence;
    }

    public List<Coord> getLockFence() {
        return lockFence;
    }

    public int getAvailablePhysicalDocks() {
        return availablePhysicalDocks;
    }

    public int getAvailableVirtualDocks() {
        return availableVirtualDocks;
    }

    /**
     * Docks of either kind a vehicle can be returned to.
     */
    public int getAvailableLocks() {
        return availableLocks;
    }

    public Availability getAvailability() {
        return availability;
    }

    /**
     * The vehicles at the station by category, available and not.
     */
    public static final class Availability {
        private final List<VehicleCategoryAvailability> vehicleCategoriesAvailability;

        public Availability(List<VehicleCategoryAvailability> vehicleCategoriesAvailability) {
            this.vehicleCategoriesAvailability = vehicleCategoriesAvailability;
        }

        public List<VehicleCategoryAvailability> getVehicleCategoriesAvailability() {
            return vehicleCategoriesAvailability;
        }
    }
}
