/*
 * Immutable value holding one PartnerId2, compared by reference on that field.
 */
package app.jalritia.state;

import app.graphql.type.PartnerId2;

public final class OnPartnerAccountDetached {
    public final PartnerId2 partnerId;

    public OnPartnerAccountDetached(PartnerId2 partnerId) {
        this.partnerId = partnerId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPartnerAccountDetached)) {
            return false;
        }
        OnPartnerAccountDetached other = (OnPartnerAccountDetached) obj;
        return partnerId == other.partnerId;
    }

    @Override
    public final int hashCode() {
        // A null partnerId makes this throw NullPointerException, although equals accepts a null
        // partnerId.
        return partnerId.hashCode();
    }

    @Override
    public final String toString() {
        return "OnPartnerAccountDetached(partnerId=" + partnerId + ")";
    }
}
