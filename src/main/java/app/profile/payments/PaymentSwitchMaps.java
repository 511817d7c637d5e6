/*
 * Fills static int tables that map enum ordinals to switch case numbers starting at 1. An entry
 * left at 0 selects a switch's default branch. Each assignment sits in its own try, so a
 * NoSuchFieldError leaves only that slot at 0.
 */
package app.profile.payments;

import app.result.ResultStatus;

/** Ordinal lookup tables used by switches over the payment enums. */
public abstract class PaymentSwitchMaps {

    public static final int[] $SwitchMap$app$profile$payments$PaymentMethodAction;
    public static final int[] $SwitchMap$app$result$ResultStatus;

    static {
        // Only slot 2 is set, so the action at ordinal 2 gets case 1 and every other
        // PaymentMethodAction falls to the default branch.
        int[] actionMap = new int[PaymentMethodAction.values().length];
        try {
            actionMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile$payments$PaymentMethodAction = actionMap;
        int[] statusMap = new int[ResultStatus.values().length];
        try {
            statusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ResultStatus status = ResultStatus.SUCCESS;
            statusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ResultStatus status = ResultStatus.SUCCESS;
            statusMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from WalletAction.values(), so there is one slot per wallet action. Slots 0, 1 and
        // 2 get cases 1, 2 and 3.
        int[] walletMap = new int[WalletAction.values().length];
        try {
            walletMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.WALLET_ENABLE;
            walletMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.WALLET_ENABLE;
            walletMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$result$ResultStatus = walletMap;
    }
}
