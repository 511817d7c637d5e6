package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of one payment method row: an icon and a name under a ConstraintLayout.
 */
public final class PaymentMethodItemBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView name;

    public PaymentMethodItemBinding(ConstraintLayout root, ImageView icon, TextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
    }
}
