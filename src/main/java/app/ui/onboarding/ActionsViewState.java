/*
 * Immutable set of three enable flags for the onboarding actions. The binding aliases are copied
 * from the same constructor arguments, so equality, hashing and the text form only need the three
 * primary flags.
 */
package app.ui.onboarding;

import app.hash.HashUtils;

public final class ActionsViewState {

    public final boolean isPhoneNumberInputEnabled;
    public final boolean isOtpRequestEnabled;
    public final boolean isSystemSwitchEnabled;
    // The binding's names: the system switch button and the phone inputs.
    public final boolean submitEnabled;
    public final boolean inputEnabled;

    public ActionsViewState(
            boolean isPhoneNumberInputEnabled,
            boolean isOtpRequestEnabled,
            boolean isSystemSwitchEnabled
    ) {
        this.isPhoneNumberInputEnabled = isPhoneNumberInputEnabled;
        this.isOtpRequestEnabled = isOtpRequestEnabled;
        this.isSystemSwitchEnabled = isSystemSwitchEnabled;
        // Each alias takes the same argument as its primary flag, so the two can never differ and
        // need no place in equals or hashCode.
        this.submitEnabled = isSystemSwitchEnabled;
        this.inputEnabled = isPhoneNumberInputEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument also fails the instanceof test, so equals(null) returns false.
        if (!(o instanceof ActionsViewState)) return false;

        ActionsViewState that = (ActionsViewState) o;

        if (isPhoneNumberInputEnabled != that.isPhoneNumberInputEnabled) return false;
        if (isOtpRequestEnabled != that.isOtpRequestEnabled) return false;
        return isSystemSwitchEnabled == that.isSystemSwitchEnabled;
    }

    @Override
    public int hashCode() {
        // Folds in the three flags that equals compares, in the same order, so equal states always
        // hash alike.
        int result = HashUtils.combine(Boolean.hashCode(isPhoneNumberInputEnabled) * 31, 31, isOtpRequestEnabled);

        return Boolean.hashCode(isSystemSwitchEnabled) + result;
    }

    @Override
    public String toString() {
        return
                new StringBuilder("ActionsViewState(isPhoneNumberInputEnabled=")
                        .append(isPhoneNumberInputEnabled)
                        .append(", isOtpRequestEnabled=").append(isOtpRequestEnabled)
                        .append(", isSystemSwitchEnabled=")
                        .append(isSystemSwitchEnabled).append(")").toString();
    }
}
