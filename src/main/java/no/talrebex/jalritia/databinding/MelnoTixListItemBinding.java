package no.talrebex.jalritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import no.talrebex.jalritia.R;

/**
 * View binding of the damage list's last row (melno_tix_list_item): the rider's own description,
 * which opens the screen to write it.
 */
public final class MelnoTixListItemBinding {
    public final LinearLayout root;
    public final TextView title;

    public MelnoTixListItemBinding(LinearLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    /** Throws NullPointerException when the layout lacks its title. */
    public static MelnoTixListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.melno_tix_list_item, parent, attachToParent);
        TextView title = ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }
        return new MelnoTixListItemBinding((LinearLayout) view, title);
    }
}
