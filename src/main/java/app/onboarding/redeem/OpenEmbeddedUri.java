/*
 * A purchase event that asks to open the terms of purchase; since it holds no fields, any two
 * instances are equal and all share the enum constant's hash code.
 */
package app.onboarding.redeem;

public final class OpenEmbeddedUri extends PurchaseEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenEmbeddedUri)) {
            return false;
        }
        // every instance carries TERMS_OF_PURCHASE
        return true;
    }

    @Override
    public final int hashCode() {
        return TermsKind.TERMS_OF_PURCHASE.hashCode();
    }

    @Override
    public final String toString() {
        return "OpenEmbeddedUri(uriType=" + TermsKind.TERMS_OF_PURCHASE + ")";
    }
}
