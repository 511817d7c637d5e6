/*
 * Holds the views of one trip history row as fields. inflate builds the row from
 * trip_history_item, looks up the ten child views by id and passes them, cast to their types, to
 * the constructor. The id array, the views indexes and the constructor's parameters must stay in
 * the same order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.custom.VehicleDescriptionView;

/**
 * View binding of a trip row of the trip history list (trip_history_item).
 */
public final class TripItemBinding {
    /**
     * The inflated layout's top view itself; it is not looked up by id.
     */
    public final LinearLayout root;
    public final TextView tvTripDayOfMonth;
    public final TextView tvTripPartOfDay;
    public final TextView tvTripStartTime;
    public final TextView tvTripStartLocation;
    public final TextView tvTripEndTime;
    public final TextView tvTripEndLocation;
    public final TextView tvTripDuration;
    public final VehicleDescriptionView vehicleDescription;
    public final LinearLayout containerDistance;
    public final TextView tvTripDistance;

    /**
     * Only stores the views; the check that none is missing happens in inflate.
     */
    public TripItemBinding(LinearLayout root, TextView tvTripDayOfMonth, TextView tvTripPartOfDay, TextView tvTripStartTime,
            TextView tvTripStartLocation, TextView tvTripEndTime, TextView tvTripEndLocation, TextView tvTripDuration,
            VehicleDescriptionView vehicleDescription, LinearLayout containerDistance, TextView tvTripDistance) {
        this.root = root;
        this.tvTripDayOfMonth = tvTripDayOfMonth;
        this.tvTripPartOfDay = tvTripPartOfDay;
        this.tvTripStartTime = tvTripStartTime;
        this.tvTripStartLocation = tvTripStartLocation;
        this.tvTripEndTime = tvTripEndTime;
        this.tvTripEndLocation = tvTripEndLocation;
        this.tvTripDuration = tvTripDuration;
        this.vehicleDescription = vehicleDescription;
        this.containerDistance = containerDistance;
        this.tvTripDistance = tvTripDistance;
    }

    /** Throws NullPointerException naming the first id the layout lacks. */
    public static TripItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated first so that each id below is searched for among its children.
        View view = inflater.inflate(R.layout.trip_history_item, parent, attachToParent);
        // Index i here feeds views[i] below: 0 to 6 are the day, part of day, start time, start
        // place, end time, end place and duration texts; 7 is the vehicle view, 8 the distance
        // container, 9 the distance text.
        int[] ids = {R.id.tvTripDayOfMonth, R.id.tvTripPartOfDay, R.id.tvTripStartTime, R.id.tvTripStartLocation, R.id.tvTripEndTime,
                R.id.tvTripEndLocation, R.id.tvTripDuration, R.id.vehicleDescription, R.id.containerDistance, R.id.tvTripDistance};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the row's descendants and gives null when no view carries
            // the id.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the int id into its resource name, so the message names
                // the view rather than a number.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Every slot is non-null by now, so a view whose type differs from its field fails here
        // with ClassCastException.
        return new TripItemBinding((LinearLayout) view, (TextView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3],
                (TextView) views[4], (TextView) views[5], (TextView) views[6], (VehicleDescriptionView) views[7], (LinearLayout) views[8],
                (TextView) views[9]);
    }
}
