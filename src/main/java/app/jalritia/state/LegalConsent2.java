/*
 * Immutable pair of an EnforcementType and a SystemType, compared field by field with ==.
 */
package app.jalritia.state;

import app.graphql.type.EnforcementType;
import app.graphql.type.SystemType;

public final class LegalConsent2 {
    public final EnforcementType enforcement;
    public final SystemType type;

    public LegalConsent2(EnforcementType enforcement, SystemType type) {
        this.enforcement = enforcement;
        this.type = type;
    }

    @Override
    public final String toString() {
        return "LegalConsent(enforcement=" + enforcement + ", type=" + type + ")";
    }

    @Override
    public final int hashCode() {
        // Computes enforcement.hashCode() * 31 + type.hashCode(); for hashes 2 and 5 this gives
        // 2*31+5 = 67. Both fields must be non-null, or a NullPointerException is thrown.
        int result = enforcement.hashCode() * 31;
        return type.hashCode() + result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegalConsent2)) {
            return false;
        }
        LegalConsent2 other = (LegalConsent2) obj;
        // Compared by reference, so equal values must be the same objects.
        if (enforcement != other.enforcement) {
            return false;
        }
        return type == other.type;
    }
}
