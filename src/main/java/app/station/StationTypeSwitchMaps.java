/*
 * Builds int tables indexed by enum ordinal, once in the static initializer, that give each listed
 * constant a case number starting at 1 for use by switch statements. Every write is wrapped in a
 * NoSuchFieldError catch, so a constant absent at run time leaves its slot at the array default of
 * 0 and does not stop the initializer.
 */
package app.station;

import no.talrebex.jalritia.model.ExtraTimeState;
import no.talrebex.jalritia.model.StationType;

public abstract class StationTypeSwitchMaps {
    public static final int[] $SwitchMap$app$station$LocationStatus;
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$ExtraTimeState;

    static {
        int[] locationMap = new int[LocationStatus.values().length];
        try {
            locationMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LocationStatus status = LocationStatus.LOCATION_UNKNOWN;
            locationMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LocationStatus status = LocationStatus.LOCATION_UNKNOWN;
            locationMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LocationStatus status = LocationStatus.LOCATION_UNKNOWN;
            locationMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Sized by StationType's values: PHYSICAL gets 1, VIRTUAL 2, HYBRID 3, and any other
        // constant keeps 0.
        int[] stationTypeMap = new int[StationType.values().length];
        try {
            stationTypeMap[StationType.PHYSICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stationTypeMap[StationType.VIRTUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stationTypeMap[StationType.HYBRID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$station$LocationStatus = stationTypeMap;
        // ExtraTimeState cases run from 1 for FEATURE_DISABLED to 5 for REQUEST_ALLOWED in the
        // order written; unlisted constants keep 0.
        int[] extraTimeMap = new int[ExtraTimeState.values().length];
        try {
            extraTimeMap[ExtraTimeState.FEATURE_DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            extraTimeMap[ExtraTimeState.AVAILABLE_LATER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            extraTimeMap[ExtraTimeState.ALREADY_ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            extraTimeMap[ExtraTimeState.MAX_ATTEMPTS_REACHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            extraTimeMap[ExtraTimeState.REQUEST_ALLOWED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$talrebex$jalritia$model$ExtraTimeState = extraTimeMap;
    }
}
