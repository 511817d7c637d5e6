/*
 * Defines a field-free value type whose equality, hash and text form are constants, so all
 * instances compare equal.
 */
package app.trip;

public final class PrePauseTutorialInfo {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrePauseTutorialInfo)) {
            return false;
        }
        ((PrePauseTutorialInfo) other).getClass();
        // Compares a constant with itself, so any PrePauseTutorialInfo argument gives true.
        return "PrePauseInfo".equals("PrePauseInfo");
    }

    @Override
    public final int hashCode() {
        return -1087234943;
    }

    @Override
    public final String toString() {
        return "PrePauseTutorialInfo(tag=PrePauseInfo)";
    }
}
