package app.profile.payments;

import app.ui.binding.WalletTransactionItemBinding;

public final class ActionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final WalletTransactionItemBinding item;

    public ActionViewHolder(WalletTransactionItemBinding termsHeaderBinding) {
        // The item view is the binding's root, and the binding is kept for later binds.
        super(termsHeaderBinding.getRoot());
        this.item = termsHeaderBinding;
    }
}
