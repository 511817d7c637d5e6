/*
 * Row holder for a RecyclerView that keeps the row's binding so its views can be filled without
 * lookups.
 */
package app.onboarding.redeem;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.textstyle.ViewModelDelegate;

public final class PurchaseItemViewHolder extends RecyclerView.ViewHolder {
    public final ViewModelDelegate binding;

    public PurchaseItemViewHolder(ViewModelDelegate binding) {
        // The row view is the binding's root, cast to ConstraintLayout, so a root of another type
        // throws ClassCastException.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
