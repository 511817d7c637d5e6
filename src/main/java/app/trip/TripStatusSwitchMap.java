/*
 * Builds, once at class load, three lookup tables that turn enum ordinals into small case numbers.
 * One covers Trip.TripStatus with 1 to 20, one covers Trip.ActiveState and one covers LockVisual.
 * A fourth table, keyed by fixed TripPhase indexes, is filled but kept only in a local. Entries
 * for constants missing at run time are skipped by catching NoSuchFieldError, and unlisted slots
 * stay 0.
 */
package app.trip;

import no.talrebex.jalritia.model.LockVisual;
import no.talrebex.jalritia.model.Trip;

public abstract class TripStatusSwitchMap {
    /**
     * Indexed by TripStatus ordinal; for example, IN_PROGRESS maps to 7 and UNKNOWN to 20.
     */
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus;
    /**
     * Holds the table indexed by Trip.ActiveState ordinals, which is filled further down.
     */
    public static final int[] $SwitchMap$trip$TripPhase;
    /**
     * Indexed by LockVisual ordinal: SEGWAY_BIKE gives 1, RING_LOCK gives 2 and any other value
     * gives 0.
     */
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$LockVisual;

    static {
        // One slot per TripStatus constant, so every status, including any not listed, has an
        // entry of at least 0.
        int[] statusMap = new int[Trip.TripStatus.values().length];
        try {
            statusMap[Trip.TripStatus.AWAITING_VEHICLE_SELECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_VEHICLE_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_VEHICLE_SELF_LOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_BOLT_LOCK_ARMED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_GEOPOSITION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_INTERACTION_CONFIRMATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.IN_PROGRESS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.ON_HOLD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_BOLT_LOCKED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_UNLOCK_INTERACTION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_VEHICLE_UNLOCK.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_WAKE_EVENT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.AWAITING_WAKE_EVENT_ON_RESUME.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.BOLT_JAM_DURING_OPENING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.BOLT_JAM_DURING_CLOSING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.REMOVED_JAMMED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.DOCKING_JAMMED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.CANCELLED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.COMPLETED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[Trip.TripStatus.UNKNOWN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$talrebex$jalritia$model$Trip$TripStatus = statusMap;
        // This phase mapping is built but not stored in any field
        int[] phaseMap = new int[TripPhase.values().length];
        try {
            // These indexes are fixed numbers, not ordinals: slot 0 gets 1, slot 3 gets 2, slot 1
            // gets 3 and slot 2 gets 4. Fewer than four TripPhase constants would throw
            // ArrayIndexOutOfBoundsException, which these catches do not handle.
            phaseMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TripPhase phase = TripPhase.IDLE;
            phaseMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TripPhase phase = TripPhase.IDLE;
            phaseMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            TripPhase phase = TripPhase.IDLE;
            phaseMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        // ACTIVE_JUST_STARTED maps to 1 and ACTIVE to 2; every other active state stays 0.
        int[] activeStateMap = new int[Trip.ActiveState.values().length];
        try {
            activeStateMap[Trip.ActiveState.ACTIVE_JUST_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            activeStateMap[Trip.ActiveState.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$trip$TripPhase = activeStateMap;
        int[] lockVisualMap = new int[LockVisual.values().length];
        try {
            lockVisualMap[LockVisual.SEGWAY_BIKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lockVisualMap[LockVisual.RING_LOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$talrebex$jalritia$model$LockVisual = lockVisualMap;
    }
}
