/*
 * Fixed event data for opening one set URL with a fallback title; having no fields, equals is true
 * for any two instances, and hashCode returns a constant to stay consistent with it.
 */
package app.onboarding.redeem;

public final class OpenUrlEventData {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenUrlEventData)) {
            return false;
        }
        if (!"https://stripe.com".equals("https://stripe.com")) {
            return false;
        }
        return "Stripe".equals("Stripe");
    }

    @Override
    public final int hashCode() {
        return 930400734;
    }

    @Override
    public final String toString() {
        return "OpenUrlEventData(url=https://stripe.com, fallbackTitle=Stripe)";
    }
}
