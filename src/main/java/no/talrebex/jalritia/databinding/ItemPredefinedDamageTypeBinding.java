/*
 * Inflates one row of the damage type list and keeps its root, name text and check box as final
 * fields. The constructor takes its arguments as given, while inflate first checks that each view
 * exists.
 */
package no.talrebex.jalritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import no.talrebex.jalritia.R;

/**
 * View binding of a damage type row the platform lists (item_predefined_damage_type): its name and
 * whether it is ticked.
 */
public final class ItemPredefinedDamageTypeBinding {
    public final LinearLayout root;
    public final TextView description;
    public final CheckBox checkBox;

    public ItemPredefinedDamageTypeBinding(LinearLayout root, TextView description, CheckBox checkBox) {
        this.root = root;
        this.description = description;
        this.checkBox = checkBox;
    }

    /** Throws NullPointerException naming the first id the layout lacks. */
    public static ItemPredefinedDamageTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_predefined_damage_type, parent, attachToParent);
        // Index order matters: views[0] is cast to TextView and views[1] to CheckBox below, so
        // reordering these ids needs the same change to the casts.
        int[] ids = {R.id.description, R.id.checkBox};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The view from inflate is cast to LinearLayout; with attachToParent false that is the row
        // layout's own root.
        return new ItemPredefinedDamageTypeBinding((LinearLayout) view, (TextView) views[0], (CheckBox) views[1]);
    }
}
