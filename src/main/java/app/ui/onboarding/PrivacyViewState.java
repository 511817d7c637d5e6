/*
 * Immutable visibility flags for the four consent rows. Each binding alias is copied from the same
 * constructor argument as its primary flag. Equality, hashing and the text form therefore use only
 * the four primary flags, in declaration order.
 */
package app.ui.onboarding;

import app.hash.HashUtils;

public final class PrivacyViewState {

    public final boolean isTermsAgreementVisible;
    public final boolean isRegistrationWithdrawalVisible;
    public final boolean isSubscriptionWithdrawalVisible;
    public final boolean isSendDataOutVisible;
    // The binding's names for the four consent rows.
    public final boolean termsVisible;
    public final boolean registerVisible;
    public final boolean subscribeVisible;
    public final boolean sendDataVisible;

    public PrivacyViewState(
            boolean isTermsAgreementVisible,
            boolean isRegistrationWithdrawalVisible,
            boolean isSubscriptionWithdrawalVisible,
            boolean isSendDataOutVisible
    ) {
        this.isTermsAgreementVisible = isTermsAgreementVisible;
        this.isRegistrationWithdrawalVisible = isRegistrationWithdrawalVisible;
        this.isSubscriptionWithdrawalVisible = isSubscriptionWithdrawalVisible;
        this.isSendDataOutVisible = isSendDataOutVisible;
        // The aliases always equal their primary flags because both are set from the same
        // argument.
        this.termsVisible = isTermsAgreementVisible;
        this.registerVisible = isRegistrationWithdrawalVisible;
        this.subscribeVisible = isSubscriptionWithdrawalVisible;
        this.sendDataVisible = isSendDataOutVisible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails the instanceof test, so equals(null) returns false.
        if (!(o instanceof PrivacyViewState)) return false;

        PrivacyViewState that = (PrivacyViewState) o;

        // Compares the flags in declaration order and stops at the first mismatch.
        if (isTermsAgreementVisible != that.isTermsAgreementVisible) return false;
        if (isRegistrationWithdrawalVisible != that.isRegistrationWithdrawalVisible)
            return false;
        if (isSubscriptionWithdrawalVisible != that.isSubscriptionWithdrawalVisible)
            return false;
        return isSendDataOutVisible == that.isSendDataOutVisible;
    }

    @Override
    public int hashCode() {
        // Nests combine calls in field order: terms, then registration, then subscription. The
        // send-data flag is added last, so equal states hash alike.
        int result = HashUtils.combine(
                HashUtils.combine(Boolean.hashCode(isTermsAgreementVisible) * 31, 31, isRegistrationWithdrawalVisible),
                31, isSubscriptionWithdrawalVisible);

        return Boolean.hashCode(isSendDataOutVisible) + result;
    }

    @Override
    public String toString() {
        // Prints only the four primary flags; the aliases would repeat the same values.
        return
                new StringBuilder("PrivacyViewState(isTermsAgreementVisible=")
                        .append(isTermsAgreementVisible)
                        .append(", isRegistrationWithdrawalVisible=").append(isRegistrationWithdrawalVisible)
                        .append(", isSubscriptionWithdrawalVisible=").append(isSubscriptionWithdrawalVisible)
                        .append(", isSendDataOutVisible=")
                        .append(isSendDataOutVisible).append(")").toString();
    }
}
