/*
 * Builds, once at class load, a table over UnlockResult slots that holds case numbers 1 to 11.
 * Each entry only reads UnlockResult.UNLOCK_FAILED, which raises NoSuchFieldError if that constant
 * is missing, and then writes to a fixed index rather than an ordinal.
 */
package app.trip;

public abstract class UnlockResultSwitchMap {
    public static final int[] $SwitchMap$trip$UnlockResult;

    static {
        // Needs at least 11 UnlockResult constants; with fewer, a fixed index below throws
        // ArrayIndexOutOfBoundsException, which the catches do not handle.
        int[] resultMap = new int[UnlockResult.values().length];
        try {
            UnlockResult result = UnlockResult.UNLOCK_FAILED;
            resultMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            UnlockResult result = UnlockResult.UNLOCK_FAILED;
            resultMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            UnlockResult result = UnlockResult.UNLOCK_FAILED;
            resultMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            UnlockResult result = UnlockResult.UNLOCK_FAILED;
            resultMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            UnlockResult result = UnlockResult.UNLOCK_FAILED;
            resultMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            UnlockResult result = UnlockResult.UNLOCK_FAILED;
            resultMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            UnlockResult result = UnlockResult.UNLOCK_FAILED;
            resultMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            UnlockResult result = UnlockResult.UNLOCK_FAILED;
            resultMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            UnlockResult result = UnlockResult.UNLOCK_FAILED;
            // Slots 8 and 9 are filled crosswise: slot 9 gets 9 here and slot 8 gets 10 in the
            // next step, so slot 8 ends up holding 10 and slot 9 holds 9.
            resultMap[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            UnlockResult result = UnlockResult.UNLOCK_FAILED;
            resultMap[8] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            UnlockResult result = UnlockResult.UNLOCK_FAILED;
            resultMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$trip$UnlockResult = resultMap;
    }
}
