/*
 * Binds the trip history screen's summary views to the view model's summary state:
 * executeBindings() reads the state LiveData, registered as field 0, and sets list visibility,
 * status container visibility, the two count texts and the status text font.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.triphistory.TripHistoryViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import common.BindingValue;
import app.util.jalritia.BindingAdapters;
import triphistory.TripHistoryViewState;

/**
 * Binding for the trip history screen. It uses the same dirty-bit scheme as the partner card
 * binding: mask 7 rebinds the summary state, onFieldChange() sets bit 1 and invalidateAll() sets bit 4. This binding
 * attaches no listeners.
 */
public final class TripHistoryBinding2 extends TripHistoryBinding {
    /**
     * Views with no bound expression, keyed to binding slots 6 to 12.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tripList, 6);
        viewIds.put(R.id.refreshLayout, 7);
        viewIds.put(R.id.toolbar, 8);
        viewIds.put(R.id.loadingBar, 9);
        viewIds.put(R.id.errorText, 10);
        viewIds.put(R.id.emptyText, 11);
        viewIds.put(R.id.trips, 12);
    }

    public TripHistoryBinding2(Object bindingComponent, View root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView tripSummaryError, TextView tripSummaryText, LinearLayout trips, ImageView loadingBar, TextView toolbar, Toolbar filterTripsButton) {
        // Passes the views straight to the superclass and calls no invalidateAll(), so dirtyFlags
        // starts at 0 until a field change or invalidateAll() sets a bit.
        super(bindingComponent, root, recyclerView, refreshLayout, tripSummaryError, tripSummaryText, trips, loadingBar, toolbar, filterTripsButton);
    }

    @Override
    public final void executeBindings() {
        long j;
        // Read and cleared under the lock so bits set during binding survive for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TripHistoryViewModel tripHistoryViewModel = this.viewModel;
        boolean listVisible = false;
        boolean tripsVisible = false;
        String summaryText = null;
        String summaryError = null;
        BindingValue title = null;
        if ((j & 7) != 0) {
            MutableLiveData u_2 = tripHistoryViewModel != null ? tripHistoryViewModel.getSummaryState() : null;
            // Registers the summary LiveData as field 0; its changes arrive in onFieldChange()
            // with i == 0.
            updateLiveDataRegistration(0, u_2);
            TripHistoryViewState tripHistoryViewState = u_2 != null ? (TripHistoryViewState) u_2.getValue() : null;
            // A missing view model or null state leaves the list and status container hidden and
            // the texts and font null.
            if (tripHistoryViewState != null) {
                title = tripHistoryViewState.getStatusText();
                tripsVisible = tripHistoryViewState.isStatusContainerVisible();
                listVisible = tripHistoryViewState.isTripsListVisible();
                summaryText = tripHistoryViewState.getTotalTripCountText();
                summaryError = tripHistoryViewState.getTotalStationsVisitedCountText();
            }
        }
        if ((j & 7) != 0) {
            BindingAdapters.setVisible(this.tripList, listVisible);
            // emptyText shows the stations-visited count text and summaryText the trip count text.
            TextViewBindingAdapter.setText(this.emptyText, summaryError);
            TextViewBindingAdapter.setText(this.summaryText, summaryText);
            BindingAdapters.setVisible(this.emptyStateLayout, tripsVisible);
            BindingAdapters.setFont(this.emptyStateText, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so viewModel is not set through this method.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is only part of mask 7 here; with no listeners, it only forces a state rebind.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i != 0) {
            return false;
        }
        MutableLiveData u_2 = (MutableLiveData) obj;
        // Example: the summary state emits, onFieldChange(0, liveData, 0) sets bit 1,
        // hasPendingBindings() turns true, and the next executeBindings() rebinds since 1 & 7 !=
        // 0.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }
}
