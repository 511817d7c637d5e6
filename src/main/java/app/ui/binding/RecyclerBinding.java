package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a layout whose only exposed view is a RecyclerView; it observes no model
 * fields.
 */
public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final RecyclerView list;

    static {
        NONE = 0;
    }

    public RecyclerBinding(Object bindingComponent, View root, RecyclerView list) {
        // Zero observed fields, so subclasses never receive change notifications through onFieldChange().
        super(bindingComponent, root, 0);
        this.list = list;
    }

    /** Inflates the payment method sheet's layout (payment_method_bottom_sheet) with its binding. */
    public static RecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, no.talrebex.jalritia.R.layout.payment_method_bottom_sheet, root, attachToRoot, null);
    }
}
