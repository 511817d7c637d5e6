/*
 * Abstract data-binding base for the trip history screen. It holds final references to the trip
 * RecyclerView inside a SwipeRefreshLayout, the toolbar, a header row with a filter icon, and
 * several texts, plus a TripHistoryViewModel slot. The constructor fills three extra alias fields
 * from the same arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import no.talrebex.jalritia.ui.triphistory.TripHistoryViewModel;

public abstract class TripHistoryBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT;
    public final RecyclerView tripList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;
    public final TextView summaryText;
    public final LinearLayout headerLayout;
    public final ImageView filterIcon;
    public final TextView footerText;
    public final Toolbar toolbar;
    /** The names the data-binding mapper uses for the header text, the status container and its text. */
    public final TextView headerText;
    public final LinearLayout emptyStateLayout;
    public final TextView emptyStateText;
    public TripHistoryViewModel viewModel;

    static {
        DEFAULT = 0;
    }

    public TripHistoryBinding(Object bindingComponent, View root, RecyclerView tripList,
            SwipeRefreshLayout refreshLayout, TextView emptyText, TextView summaryText, LinearLayout headerLayout,
            ImageView filterIcon, TextView footerText, Toolbar toolbar) {
        // One observable slot is reserved for an implementation's registrations.
        super(bindingComponent, root, 1);
        this.tripList = tripList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.summaryText = summaryText;
        this.headerLayout = headerLayout;
        this.filterIcon = filterIcon;
        this.footerText = footerText;
        this.toolbar = toolbar;
        // headerText, emptyStateLayout and emptyStateText are the same objects as summaryText,
        // headerLayout and footerText, so a change through either name acts on one view. Swapping
        // those constructor arguments moves both names together.
        this.headerText = summaryText;
        this.emptyStateLayout = headerLayout;
        this.emptyStateText = footerText;
    }
}
