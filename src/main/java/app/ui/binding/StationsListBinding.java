/*
 * Declares the views of the station list screen (the list, the empty-state layout and text, and
 * the progress bar) plus the view model they bind to. It also inflates that layout through the
 * data binding mapper.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.station.list.StationsListViewModel;

public abstract class StationsListBinding extends ViewDataBinding {
    public static final int INDEX_BINDING = 0;

    public final LinearLayout emptyContainer;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView messageText;
    // The mapper's names for the list and the empty message.
    public final RecyclerView stationList;
    public final LinearLayout messageLayout;

    public StationsListViewModel viewModel;

    public StationsListBinding(final Object dataBindingComponent, final View root, final RecyclerView recyclerView, final LinearLayout emptyContainer, final TextView messageText, final ProgressBar progressBar) {
        // Reserves one observed-field slot for whatever LiveData the subclass registers.
        super(dataBindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
        this.messageText = messageText;
        this.progressBar = progressBar;
        // stationList and messageLayout are the same objects as recyclerView and emptyContainer,
        // so updates made through either name reach the same views.
        this.stationList = recyclerView;
        this.messageLayout = emptyContainer;
    }

    /** Inflates fragment_stations_list through the data binding mapper. */
    public static StationsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic inflate infers StationsListBinding from the return type. Passing true for
        // attachToRoot adds the inflated view to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stations_list, root, attachToRoot);
    }
}
