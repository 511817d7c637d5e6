/*
 * Builds a static table indexed by PaymentMethodAction ordinal that gives the case number a switch
 * jumps to. Any slot left at 0 selects the switch's default branch.
 */
package app.profile.payments;

/** Ordinal lookup table used by switches over {@link PaymentMethodAction}. */
public abstract class CardAddSwitchMap {

    public static final int[] $SwitchMap$app$profile$payments$PaymentMethodAction;

    static {
        // The table is sized from values(), so there is one slot per action. A NoSuchFieldError is
        // swallowed so that the table still loads.
        int[] actionMap = new int[PaymentMethodAction.values().length];
        try {
            PaymentMethodAction action = PaymentMethodAction.CARD_ADD;
            actionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentMethodAction action = PaymentMethodAction.CARD_ADD;
            actionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$profile$payments$PaymentMethodAction = actionMap;
    }
}
