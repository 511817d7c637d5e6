/*
 * Defines a field-free value type whose equality is true for any ShowAlert and whose hash is built
 * from two string resource ids.
 */
package app.trip;

import no.talrebex.jalritia.R;

public final class ShowAlert {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowAlert)) {
            return false;
        }
        ((ShowAlert) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the message id plus 31 times the title id, so it changes whenever either
        // resource id changes.
        return Integer.hashCode(R.string.pause_ongoing_message) + Integer.hashCode(R.string.pause_ongoing_title) * 31;
    }

    @Override
    public final String toString() {
        return "ShowAlert(title=2132018170, message=2132018384)";
    }
}
