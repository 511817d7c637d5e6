/*
 * Builds a lookup table from each server error code's ordinal to a small case number, so a switch
 * can pick out the missing-token and invalid-token codes; every other code reads 0.
 */
package app.state;

import no.talrebex.jalritia.model.UipPlatformError;

// Switch indices for the server error codes that count as auth errors.
public abstract class AuthErrorCodeMap {
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$UipPlatformError$ServerErrorCode;

    static {
        int[] is = new int[UipPlatformError.ServerErrorCode.values().length];
        try {
            is[UipPlatformError.ServerErrorCode.ERR_MISSING_AUTH_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UipPlatformError.ServerErrorCode.ERR_INVALID_AUTH_TOKEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$talrebex$jalritia$model$UipPlatformError$ServerErrorCode = is;
    }
}
