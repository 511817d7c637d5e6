package app.session;

import F1.e_2;

/**
 * Each key is created once at class load and shared by all users of this class.
 */
public abstract class TokenKeys {
    public static final e_2 riderApiToken = new e_2("rider_api_token");
    public static final e_2 otpVerificationToken = new e_2("otp_verification_token");
    public static final e_2 systemId = new e_2("system_id");
    public static final e_2 fcmToken = new e_2("fcm_token");
    public static final e_2 fcmTokenUpdatedAt = new e_2("fcm_token_updated_at");
}
