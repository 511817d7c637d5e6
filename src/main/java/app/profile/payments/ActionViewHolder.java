package app.profile.payments;

import app.ui.binding.TermsHeaderBinding;

public final class ActionViewHolder extends androidx.recyclerview.widget.r0_2 {
    public final TermsHeaderBinding item;

    public ActionViewHolder(TermsHeaderBinding termsHeaderBinding) {
        // The item view is the binding's e, and the binding is kept for later binds.
        super(termsHeaderBinding.e);
        this.item = termsHeaderBinding;
    }
}
