/*
 * Builds two int arrays once, when the class loads. Each array is indexed by the ordinal of
 * LegalConsentType or PhoneVerificationErrorCode. Each listed constant gets a case number from 1
 * to 4. Every other ordinal keeps the default 0.
 */
package app.ui.onboarding;

import no.talrebex.jalritia.model.LegalConsentType;
import no.talrebex.jalritia.model.PhoneVerificationErrorCode;

/**
 * Tables from enum ordinals to switch case numbers.
 */
public abstract class ErrorCodeMappings {
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$LegalConsentType;
    public static final int[] $SwitchMap$no$talrebex$jalritia$model$PhoneVerificationErrorCode;

    static {
        // The array is sized to the enum's constant count at run time, so every ordinal indexes
        // inside it.
        int[] consentTypes = new int[LegalConsentType.values().length];
        // If a constant no longer exists when this runs, NoSuchFieldError skips only that entry
        // and the rest still fill.
        try {
            consentTypes[LegalConsentType.TERMS_OF_USE_AND_PRIVACY_POLICY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            consentTypes[LegalConsentType.REGISTRATION_AGREEMENT_WITHDRAWAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            consentTypes[LegalConsentType.SUBSCRIPTION_AGREEMENT_WITHDRAWAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            consentTypes[LegalConsentType.SEND_DATA_TO_THIRD_PARTIES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The field is published only after all four entries are set.
        $SwitchMap$no$talrebex$jalritia$model$LegalConsentType = consentTypes;
        // For example, if ERR_UNKNOWN_PHONE_NUMBER has ordinal 5, then errorCodes[5] becomes 3.
        int[] errorCodes = new int[PhoneVerificationErrorCode.values().length];
        try {
            errorCodes[PhoneVerificationErrorCode.ERR_INVALID_PHONE_NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[PhoneVerificationErrorCode.ERR_IN_USE_PHONE_NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[PhoneVerificationErrorCode.ERR_UNKNOWN_PHONE_NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodes[PhoneVerificationErrorCode.ERR_PHONE_VERIFICATION_TERMS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$no$talrebex$jalritia$model$PhoneVerificationErrorCode = errorCodes;
    }
}
