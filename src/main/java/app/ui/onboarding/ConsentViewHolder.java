/*
 * RecyclerView holder that keeps a CountryItemBinding for its row.
 */
package app.ui.onboarding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.CountryItemBinding;

public final class ConsentViewHolder extends RecyclerView.ViewHolder {

    public final CountryItemBinding binding;

    public ConsentViewHolder(CountryItemBinding binding) {
        // The cast throws ClassCastException if the binding's root is not a LinearLayout.
        super((LinearLayout) binding.root);

        this.binding = binding;
    }
}
