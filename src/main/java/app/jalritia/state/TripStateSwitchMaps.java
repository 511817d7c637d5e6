/*
 * Holds int tables that map enum constants of Trip and TripCancelAction to small case numbers
 * starting at 1, so a switch can branch on a table entry. Each table is sized to its enum's
 * constant count and indexed by ordinal. Constants not listed keep entry 0, which matches no
 * numbered case. All filling happens once, in the static initializer, when the class is first
 * used.
 */
package app.jalritia.state;

import no.talrebex.jalritia.model.Trip;

// Ordinal lookup tables used by switches over trip enums
public abstract class TripStateSwitchMaps {
    /**
     * Example: ACTIVE_JUST_STARTED maps to 1 and ACTIVE to 2. A switch reading this table goes to
     * case 2 for ACTIVE and to its default for any other state, whose entry is 0.
     */
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$Trip$ActiveState;
    public static final int[] $SwitchMap$app$jalritia$state$TripCancelAction;

    static {
        // Sized with values().length at class load, so every ordinal of the running enum,
        // including a constant not listed here, has a slot and never falls outside the array.
        int[] activeStates = new int[Trip.ActiveState.values().length];
        // Each store sits in its own try. A constant that is absent when this class runs raises
        // NoSuchFieldError only for its own entry, leaving that entry 0 while the rest still fill.
        try {
            activeStates[Trip.ActiveState.ACTIVE_JUST_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            activeStates[Trip.ActiveState.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$talrebex$jalritia$model$Trip$ActiveState = activeStates;
        int[] cancelActions = new int[TripCancelAction.values().length];
        try {
            cancelActions[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TripCancelAction notPickedUp = TripCancelAction.CANCEL_BECAUSE_NOT_PICKED_UP;
            cancelActions[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Case numbers follow the listing order below, from 1 for AWAITING_WAKE_EVENT to 19 for
        // COMPLETED, and do not depend on the enum's own ordinals.
        int[] tripStatuses = new int[Trip.TripStatus.values().length];
        try {
            tripStatuses[Trip.TripStatus.AWAITING_WAKE_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.AWAITING_INTERACTION_CONFIRMATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.AWAITING_UNLOCK_INTERACTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.AWAITING_VEHICLE_SELECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.AWAITING_VEHICLE_UNLOCK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.REMOVED_JAMMED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.BOLT_JAM_DURING_OPENING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.IN_PROGRESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.ON_HOLD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.AWAITING_VEHICLE_RESUME.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.AWAITING_WAKE_EVENT_ON_RESUME.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.AWAITING_BOLT_LOCK_ARMED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.AWAITING_BOLT_LOCKED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.AWAITING_VEHICLE_SELF_LOCK.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.AWAITING_GEOPOSITION.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.DOCKING_JAMMED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.BOLT_JAM_DURING_CLOSING.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.CANCELLED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            tripStatuses[Trip.TripStatus.COMPLETED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$jalritia$state$TripCancelAction = tripStatuses;
    }
}
