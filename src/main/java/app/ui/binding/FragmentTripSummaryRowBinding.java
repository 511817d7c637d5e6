/*
 * Wraps one inflated payment line so that callers set its two texts through fields; inflate builds
 * it, and the constructor only stores the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import no.talrebex.jalritia.R;

/**
 * View binding of one line of the trip summary's payment document (fragment_trip_summary_row):
 * what was charged and its amount.
 */
public final class FragmentTripSummaryRowBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView valueText;

    public FragmentTripSummaryRowBinding(LinearLayout root, TextView titleText, TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static FragmentTripSummaryRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_trip_summary_row, parent, attachToParent);
        // The root is cast to LinearLayout and each text view is looked up by id; an id missing
        // from the layout leaves that field null.
        return new FragmentTripSummaryRowBinding((LinearLayout) view, view.findViewById(R.id.titleText), view.findViewById(R.id.valueText));
    }
}
