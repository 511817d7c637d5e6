package databinding;

import android.widget.LinearLayout;

/**
 * The views of a letter separator of the country code list that ContactViewHolder holds: its root.
 */
public final class CountrySeparatorBinding {
    public final LinearLayout root;

    public CountrySeparatorBinding(LinearLayout root) {
        this.root = root;
    }
}
