/*
 * Inflates fragment_melno_tix, looks up its toolbar, text field and two icons by id, and passes
 * them to the constructor to keep as final fields. The view that inflate returns becomes root, so
 * it has to be a LinearLayout.
 */
package no.talrebex.jalritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import no.talrebex.jalritia.R;

/**
 * View binding of the screen where the rider describes a damage in their own words
 * (fragment_melno_tix): the description field, the send icon (firstImage) and the close icon
 * (secondImage).
 */
public final class FragmentMelnoTixBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final EditText descriptionInput;
    public final ImageView firstImage;
    public final ImageView secondImage;

    /**
     * Takes views that are already found; inflate is the path that checks they exist.
     */
    public FragmentMelnoTixBinding(LinearLayout root, Toolbar toolbar, EditText descriptionInput, ImageView firstImage,
            ImageView secondImage) {
        this.root = root;
        this.toolbar = toolbar;
        this.descriptionInput = descriptionInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    /** Throws NullPointerException naming the first id the layout lacks. */
    public static FragmentMelnoTixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the inflated layout,
        // and that is the view searched and cast below.
        View view = inflater.inflate(R.layout.fragment_melno_tix, parent, attachToParent);
        // This order fixes the indices used in the constructor call: 0 toolbar, 1 description, 2
        // send icon, 3 close icon.
        int[] ids = {R.id.toolbar, R.id.descriptionInput, R.id.firstImage, R.id.secondImage};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentMelnoTixBinding((LinearLayout) view, (Toolbar) views[0], (EditText) views[1], (ImageView) views[2],
                (ImageView) views[3]);
    }
}
