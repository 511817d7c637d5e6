/*
 * Shared DataStore preference keys for the stored tokens and system id, plus a Long timestamp for
 * the fcm token update.
 */
package app.session;

import androidx.datastore.preferences.core.Preferences;

public abstract class TokenKeys {
    /**
     * The string names are what gets persisted, so renaming one leaves the values stored under the
     * old name unread.
     */
    public static final Preferences.Key<String> riderApiToken = new Preferences.Key<>("rider_api_token");
    public static final Preferences.Key<String> otpVerificationToken = new Preferences.Key<>("otp_verification_token");
    public static final Preferences.Key<String> systemId = new Preferences.Key<>("system_id");
    public static final Preferences.Key<String> fcmToken = new Preferences.Key<>("fcm_token");
    public static final Preferences.Key<Long> fcmTokenUpdatedAt = new Preferences.Key<>("fcm_token_updated_at");
}
