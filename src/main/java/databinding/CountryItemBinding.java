package databinding;

import android.widget.LinearLayout;

/**
 * The views of a row of the country code list that ConsentViewHolder holds: its root.
 */
public final class CountryItemBinding {
    public final LinearLayout root;

    public CountryItemBinding(LinearLayout root) {
        this.root = root;
    }
}
