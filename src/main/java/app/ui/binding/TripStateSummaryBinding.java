/*
 * Binds the trip summary views to a TripStateSummaryViewModel field by field. Each of the fifteen
 * observed LiveData values has its own dirty bit, so a change redraws only the views that read
 * that value. setVariable takes either the summary model or the MelnoTix model and forces a full
 * pass. onFieldChange sets the bits, and executeBindings reads and clears them under the lock,
 * registers each dirty LiveData and writes its views. Click listeners are set only on a full pass
 * and look up the current model when clicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.trip.RouteViewState;
import app.trip.TripRatingViewState;
import app.util.jalritia.BindingAdapters;
import common.BindingValue;
import no.talrebex.jalritia.ui.trip.TripStateSummaryViewModel;

/**
 * The trip summary (fragment_trip_state_summary). Observed values of viewModel, by local field id:
 * 0 title, 1 isProcessing, 2 isCardLoading, 3 showRetry, 4 isButtonEnabled, 5 paymentIcon,
 * 6 paymentMessage, 7 durationText, 8 hasDuration, 9 routeText, 10 vehicleIcon,
 * 11 vehicleDescription, 12 hasVehicleDescription, 13 signalBars, 14 isPaymentDocumentVisible.
 * Dirty bit 1 << id for each and 1 << 15 for a full rebind. The action button asks for a retry,
 * the primary button dismisses the summary, the stars rate the trip and the route's start and end
 * open their stations. The payment document's total (headerText) is found by its id.
 */
public final class TripStateSummaryBinding extends TripSummaryBinding {
    /**
     * 32768, one bit above the fifteen field bits 0 to 14.
     */
    private static final long FULL = 1L << 15;

    /** The payment document's total, the one view found by its id (after the 25 tagged ones). */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(no.talrebex.jalritia.R.id.headerText, 25);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with FULL.
     */
    public long mDirtyFlags = -1L;

    public TripStateSummaryBinding(View root) {
        // 26 slots: the root at 0, the 24 tagged views at 1 to 24, and headerText at 25.
        this(root, mapBindings(null, root, 26, null, sViewsWithIds));
    }

    private TripStateSummaryBinding(View root, Object[] views) {
        super(null, root, (Button) views[1], (Button) views[2], (ImageView) views[3], (LinearLayout) views[4],
                (TextView) views[5], (Button) views[6], (ImageView) views[7], (ProgressBar) views[8],
                (ProgressBar) views[9], (View) views[10], (ImageView) views[11], (ImageView) views[12],
                (ImageView) views[13], (View) views[14], (ImageView) views[15], (ImageView) views[16],
                (View) views[17], (View) views[18], (TextView) views[19], (TextView) views[20],
                (TextView) views[21], (TextView) views[22], (TextView) views[23], (TextView) views[24], (TextView) views[25]);
        ((LinearLayout) views[0]).setTag(null);
        // Clears the mapping tags of slots 1 to 24; headerText is found by id, not by tag.
        for (int i = 1; i < 25; i++) {
            ((View) views[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Either variable replaces its field and forces a full pass; any other id is refused with
        // false.
        if (variableId == no.talrebex.jalritia.BR.viewModel) {
            this.viewModel = (TripStateSummaryViewModel) variable;
        } else if (variableId == no.talrebex.jalritia.BR.melnoTixViewModel) {
            this.melnoTixViewModel = (no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel) variable;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = FULL;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only ids 0 to 14 are handled, and only with fieldId 0 (the whole value changed);
        // returning true lets the base class schedule a rebind.
        if (localFieldId < 0 || localFieldId > 14 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private static boolean dirty(long flags, int localFieldId) {
        // True when the field's own bit or FULL is set. For example, with flags 64 (bit 6,
        // paymentMessage), only dirty(flags, 6) is true, so the pass rewrites the price label
        // alone.
        return (flags & (FULL | (1L << localFieldId))) != 0;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            // The mask is read and zeroed together, so a change during this pass sets a bit for
            // the next one.
            this.mDirtyFlags = 0L;
        }
        TripStateSummaryViewModel model = this.viewModel;
        boolean hasModel = model != null;
        if (dirty(flags, 0)) {
            this.titleText.setText((String) observe(0, hasModel ? model.getTitle() : null));
        }
        if (dirty(flags, 1)) {
            // safeUnbox turns a missing Boolean into false, so a null model or an unset value
            // hides the progress bar.
            BindingAdapters.setVisible(this.progressBar, safeUnbox((Boolean) observe(1, hasModel ? model.isProcessing() : null)));
        }
        if (dirty(flags, 2)) {
            BindingAdapters.setVisible(this.progressIndicator, safeUnbox((Boolean) observe(2, hasModel ? model.isCardLoading() : null)));
        }
        if (dirty(flags, 3)) {
            BindingAdapters.setVisible(this.actionButton, safeUnbox((Boolean) observe(3, hasModel ? model.getShowRetry() : null)));
        }
        if (dirty(flags, 4)) {
            this.actionButton.setEnabled(safeUnbox((Boolean) observe(4, hasModel ? model.isButtonEnabled() : null)));
        }
        if (dirty(flags, 5)) {
            Integer paymentIcon = (Integer) observe(5, hasModel ? model.getPaymentIcon() : null);
            // A null or zero icon leaves the header image as it was.
            if (paymentIcon != null && paymentIcon != 0) {
                BindingAdapters.setImageResource(this.headerImage, paymentIcon);
            }
        }
        if (dirty(flags, 6)) {
            BindingAdapters.setText(this.priceLabel, (BindingValue) observe(6, hasModel ? model.getPaymentMessage() : null));
        }
        if (dirty(flags, 7)) {
            this.detailLabel.setText((String) observe(7, hasModel ? model.getDurationText() : null));
        }
        if (dirty(flags, 8)) {
            BindingAdapters.setVisible(this.detailLabel, safeUnbox((Boolean) observe(8, hasModel ? model.getHasDuration() : null)));
        }
        if (dirty(flags, 9)) {
            RouteViewState route = (RouteViewState) observe(9, hasModel ? model.getRouteText() : null);
            // A null route clears both labels.
            this.titleLabel.setText(route != null ? route.getStart() : null);
            this.subtitleLabel.setText(route != null ? route.getEnd() : null);
        }
        if (dirty(flags, 10)) {
            Integer vehicleIcon = (Integer) observe(10, hasModel ? model.getVehicleIcon() : null);
            if (vehicleIcon != null && vehicleIcon != 0) {
                BindingAdapters.setImageResource(this.iconImage, vehicleIcon);
            }
        }
        if (dirty(flags, 11)) {
            this.dateLabel.setText((String) observe(11, hasModel ? model.getVehicleDescription() : null));
        }
        if (dirty(flags, 12)) {
            BindingAdapters.setVisible(this.dateLabel, safeUnbox((Boolean) observe(12, hasModel ? model.getHasVehicleDescription() : null)));
        }
        if (dirty(flags, 13)) {
            TripRatingViewState rating = (TripRatingViewState) observe(13, hasModel ? model.getSignalBars() : null);
            // With no rating state, the stars and the info line keep what they last showed.
            if (rating != null) {
                this.statusIconOne.setImageResource(rating.getFirstStarState().icon);
                this.statusIconTwo.setImageResource(rating.getSecondStarState().icon);
                this.statusIconThree.setImageResource(rating.getThirdStarState().icon);
                // timeLabel is given a string resource id taken from the rating.
                BindingAdapters.setTextRes(this.timeLabel, rating.getInfoText());
                BindingAdapters.setVisible(this.timeLabel, rating.getInfoTextVisible());
            }
        }
        if (dirty(flags, 14)) {
            BindingAdapters.setVisible(this.contentLayout, safeUnbox((Boolean) observe(14, hasModel ? model.isPaymentDocumentVisible() : null)));
        }
        // Listeners are set once per full pass; field-only passes keep them, because each listener
        // reads this.viewModel when clicked instead of capturing a model.
        if ((flags & FULL) != 0) {
            this.actionButton.setOnClickListener(view -> {
                TripStateSummaryViewModel current = this.viewModel;
                if (current != null) {
                    // The click is passed on as a Unit value set on the model's retry event.
                    current.getRetryEvent().setValue(kotlin.Unit.INSTANCE);
                }
            });
            // Each star rates the trip with its place (1 to 3) while rating is open.
            ImageView[] stars = {this.statusIconOne, this.statusIconTwo, this.statusIconThree};
            for (int i = 0; i < stars.length; i++) {
                // A fresh local for each star lets each listener keep its own value: the first
                // star rates 1 and the third rates 3.
                int rating = i + 1;
                stars[i].setOnClickListener(view -> {
                    TripStateSummaryViewModel current = this.viewModel;
                    // The rating state is read at click time, so a click after rating has closed
                    // does nothing.
                    if (current != null && current.getSignalBars().getValue().getRatingEnabled()) {
                        current.updateSignalBars(rating);
                    }
                });
            }
            // The route's start and end open their stations.
            this.titleLabel.setOnClickListener(view -> {
                TripStateSummaryViewModel current = this.viewModel;
                if (current != null) {
                    // The navigate event carries which station to open: here the start.
                    current.getNavigateEvent().setValue(TripStateSummaryViewModel.NavigationDestination.StartStation);
                }
            });
            this.subtitleLabel.setOnClickListener(view -> {
                TripStateSummaryViewModel current = this.viewModel;
                if (current != null) {
                    // The same event with the destination station.
                    current.getNavigateEvent().setValue(TripStateSummaryViewModel.NavigationDestination.DestinationStation);
                }
            });
            this.primaryButton.setOnClickListener(view -> {
                TripStateSummaryViewModel current = this.viewModel;
                if (current != null) {
                    // Dismissal is passed on as a Unit value set on the dismiss event.
                    current.getDismissEvent().setValue(kotlin.Unit.INSTANCE);
                }
            });
        }
    }

    /** Registers data under localFieldId and gives its value. */
    private Object observe(int localFieldId, LiveData<?> data) {
        // Registration comes before reading, so later changes reach onFieldChange under the same
        // id.
        updateLiveDataRegistration(localFieldId, data);
        return data != null ? data.getValue() : null;
    }
}
