package app.profile.payments;

import app.ui.binding.TermsHeaderBinding;

public final class ActionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TermsHeaderBinding item;

    public ActionViewHolder(TermsHeaderBinding termsHeaderBinding) {
        // The item view is the binding's root, and the binding is kept for later binds.
        super(termsHeaderBinding.getRoot());
        this.item = termsHeaderBinding;
    }
}
