/*
 * RecyclerView holder that keeps a CountrySeparatorBinding for its row.
 */
package app.ui.onboarding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.CountrySeparatorBinding;

public final class ContactViewHolder extends RecyclerView.ViewHolder {

    public final CountrySeparatorBinding binding;

    public ContactViewHolder(CountrySeparatorBinding binding) {
        // The cast throws ClassCastException if the binding's root is not a LinearLayout.
        super((LinearLayout) binding.root);

        this.binding = binding;
    }
}
