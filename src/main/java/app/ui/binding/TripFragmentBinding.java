/*
 * Binds the active-trip banner and its two action buttons to TripViewModel, and turns button taps
 * into trip actions. Two LiveData sources feed it. unlockUiState carries an
 * ActiveTripBannerViewState for the title, subtitle, extra time and vehicle info, and tripUiState
 * carries a TripActionButtonsViewState for the buttons and the progress bar. onFieldChange marks
 * bit 0x1 or 0x2 when either source changes, and executeBindings refreshes only the views behind
 * the set bits. Taps reach _internalCallbackOnClick, which branches on the unlockState ordinal to
 * post UI events, update preferences or launch coroutines in the view model's scope.
 */
package app.ui.binding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import common.BindingValue;
import common.ProductCache;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.state.SingleLiveEvent;
import app.trip.ActiveTripBannerViewState;
import app.trip.FreeFloatingFeeInfo;
import app.trip.OpenPrePauseTutorialEvent;
import trip.PauseTripContinuation;
import app.trip.PrePauseTutorialInfo;
import app.trip.ShowFreeFloatingFeeWarningEvent;
import app.trip.SingletonEvent;
import app.trip.TripActionButtonsViewState;
import trip.UnlockTripContinuation;
import app.util.jalritia.BindingAdapters;

import no.talrebex.jalritia.model.Product;
import no.talrebex.jalritia.model.Trip;
import no.talrebex.jalritia.model.UserLocation;
import no.talrebex.jalritia.ui.custom.VehicleDescriptionView;
import no.talrebex.jalritia.ui.trip.TripViewModel;
import no.talrebex.jalritia.ui.views.VehicleBatteryView;

public final class TripFragmentBinding extends TripBaseBinding implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id instead of by binding tag go to slots 8 and 9.
        sViewsWithIds.put(2131428448, 8);
        sViewsWithIds.put(2131428441, 9);
    }
    public long mDirtyFlags = -1L;
    public final no.talrebex.jalritia.generated.callback.OnClickListener mCallback1;
    public final no.talrebex.jalritia.generated.callback.OnClickListener mCallback2;


    public TripFragmentBinding(final View v) {
        // Ten slots: 0 to 7 are tagged views, and 8 and 9 come from sViewsWithIds.
        this(v, ViewDataBinding.mapBindings(null, v, 10, null, sViewsWithIds));
    }

    private TripFragmentBinding(final View v, final Object[] bindings) {
        super(null, v, (TextView) bindings[4], (TextView) bindings[3],
                (Button) bindings[5], (ProgressBar) bindings[7], (Button) bindings[6],
                (TextView) bindings[1], (VehicleBatteryView) bindings[8],
                (VehicleDescriptionView) bindings[2]);
        Barrier barrier = (Barrier) bindings[9];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings used to place each view, on the root layout and
        // on every tagged view.
        this.extraTimeView.setTag(null);
        this.subtitleView.setTag(null);
        this.primaryActionButton.setTag(null);
        this.actionProgressBar.setTag(null);
        this.secondaryActionButton.setTag(null);
        this.titleView.setTag(null);
        this.vehicleDescriptionView.setTag(null);
        this.setRootTag(v);
        // The second arguments, 1 and 2, are the ids _internalCallbackOnClick branches on; mCallback1 goes on the
        // primary button and mCallback2 on the secondary.
        this.mCallback1 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
        this.mCallback2 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int viewId, View callbackArg_0) {
        // Any viewId other than 1 or 2 falls through both branches and does nothing.
        if (viewId != 1) {
            if (viewId == 2) {
                TripViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Secondary button: ordinal 1 shows the free-floating fee warning, ordinal 3
                    // posts SingletonEvent, and every other ordinal does nothing.
                    int state = viewModel.unlockState.ordinal();
                    SingleLiveEvent mediatorLiveData = viewModel.actionEvents;
                    if (state != 1) {
                        if (state == 3) {
                            mediatorLiveData.setValue(SingletonEvent.INSTANCE);
                        }
                    } else {
                        Number feeAmount;
                        Trip trip = viewModel.tripRepository.getCurrentTrip();
                        // The fee text starts empty and stays empty when there is no current trip,
                        // no product subscribed at trip start, or no docking fee amount. The
                        // message is then still built, with an empty argument.
                        String formattedFee = "";
                        if (trip != null) {
                            ProductCache productCache = viewModel.pricingHelper;
                            Product product = trip.getProductSubscribedToAtTripStart();
                            if (product != null) {
                                feeAmount = product.getFreeFloatingDockingFeeAmount();
                                if (feeAmount != null) {
                                    double fee = feeAmount.doubleValue();
                                    // The fee passes through doubleValue before formatting, so any
                                    // Number subtype, integer or decimal, is accepted.
                                    formattedFee = productCache.getPriceFormatter().format(fee);
                                }
                            }
                        }
                        String[] formatArgs = {formattedFee};
                        // The formatted fee fills the resource string's format argument. The
                        // finished text travels inside the event for the observer to show.
                        String message = viewModel.resourcesProvider.getString(formatArgs, 2132017411);
                        mediatorLiveData.setValue(new ShowFreeFloatingFeeWarningEvent(new FreeFloatingFeeInfo(message)));
                    }
                }
            }
        } else {
            TripViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Primary button: ordinal 1 may show the pause tutorial or pause the trip, ordinal
                // 2 starts an unlock, and every other ordinal does nothing.
                int state = viewModel.unlockState.ordinal();
                if (state != 1) {
                    if (state == 2) {
                        // The unlock steps run in this order: mark the request, create a message
                        // id, pass that id to showCommunicating, then launch the coroutine
                        // carrying the same id.
                        viewModel.isUnlockRequested.setValue(Boolean.TRUE);
                        String messageId = app.trip.TripCallsKt.newMessageId(viewModel.tripRepository);
                        viewModel.showCommunicating(messageId, null);
                        // The location is read at tap time and passed into UnlockTripContinuation
                        // along with the message id.
                        UserLocation location = viewModel.locationHolder.getLocation();
                        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnlockTripContinuation(
                                viewModel, location, messageId, null));
                    }

                } else {
                    SharedPreferences sharedPreferences = viewModel.sharedPreferences;
                    // A missing key reads as 0, so a device with no stored count starts at zero.
                    int numberOfTimesPausedTutorialHasBeenShown = sharedPreferences.getInt("NUMBER_OF_PAUSE_TUTORIAL_VIEWINGS", 0);
                    // The tutorial is shown on the first three pause taps. For example, a stored
                    // count of 2 shows it and writes 3, after which the next tap launches
                    // PauseTripContinuation instead.
                    if (numberOfTimesPausedTutorialHasBeenShown < 3) {
                        viewModel.started.set(true);
                        viewModel.actionEvents.setValue(new OpenPrePauseTutorialEvent(new PrePauseTutorialInfo()));
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the next tap already sees the new count.
                        sharedPreferences.edit().putInt("NUMBER_OF_PAUSE_TUTORIAL_VIEWINGS", (numberOfTimesPausedTutorialHasBeenShown + 1)).apply();
                        // Returning here means a tap that shows the tutorial does not pause the
                        // trip itself.
                        return;
                    } else {
                        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PauseTripContinuation(viewModel, null));
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Takes and clears the flags under the lock, so bits set by LiveData changes during
            // this pass wait for the next pass.
            this.mDirtyFlags = 0L;
        }

        TripViewModel viewModel = this.viewModel;
        String extraTimeLeftText = null;
        String subtitle = null;
        String title = null;
        boolean vehicleInfoVisible = false;
        boolean extraTimeVisible = false;
        boolean subtitleVisible = false;
        boolean subtitleEnabled = false;
        boolean titleVisible = false;
        boolean titleEnabled = false;
        BindingValue primaryText = null;
        BindingValue secondaryText = null;
        boolean primaryVisible = false;
        boolean secondaryVisible = false;
        boolean progressVisible = false;
        boolean primaryEnabled = false;
        boolean secondaryEnabled = false;

        // Mask 0xF covers bits 0x1, 0x2, 0x4 and 0x8, so the LiveData values are read only when
        // some view will be refreshed.
        if ((dirtyFlags & 0xFL) != 0L) {
            ActiveTripBannerViewState bannerState = null;
            TripActionButtonsViewState actionState = null;

            // 0xD is 0x1 | 0x4 | 0x8. A banner LiveData change, bit 0x4 or a full rebind refreshes
            // the banner, while a button change at 0x2 alone skips it.
            if ((dirtyFlags & 0xDL) != 0L) {
                androidx.lifecycle.MutableLiveData unlockLiveData = null;
                if (viewModel != null) {
                    unlockLiveData = viewModel.unlockUiState;
                }

                // Registering at index 0 points the observer at the current model's unlockUiState,
                // and onFieldChange case 0 then receives its changes.
                this.updateLiveDataRegistration(0, unlockLiveData);
                if (unlockLiveData != null) {
                    bannerState = (ActiveTripBannerViewState)unlockLiveData.getValue();
                }

                // With a null state the defaults above stay, so null text and false flags are
                // applied to every banner view.
                if (bannerState != null) {
                    subtitleVisible = bannerState.isSubtitleVisible();
                    titleEnabled = bannerState.isTitleEnabled();
                    title = bannerState.getTitle();
                    titleVisible = bannerState.isTitleVisible();
                    extraTimeVisible = bannerState.isExtraTimeVisible();
                    extraTimeLeftText = bannerState.getExtraTimeLeftText();
                    subtitleEnabled = bannerState.isSubtitleEnabled();
                    subtitle = bannerState.getSubtitle();
                    vehicleInfoVisible = bannerState.isVehicleInfoVisible();
                }
            }

            // 0xE is 0x2 | 0x4 | 0x8, the same scheme for the button state. For example, flags of
            // 0x2 alone pass this test but fail 0xD.
            if ((dirtyFlags & 0xEL) != 0L) {
                androidx.lifecycle.MediatorLiveData actionLiveData = null;
                if (viewModel != null) {
                    actionLiveData = viewModel.tripUiState;
                }

                this.updateLiveDataRegistration(1, actionLiveData);
                if (actionLiveData != null) {
                    actionState = (TripActionButtonsViewState)actionLiveData.getValue();
                }

                if (actionState != null) {
                    primaryEnabled = actionState.isTripPrimaryActionButtonEnabled();
                    secondaryEnabled = actionState.isTripSecondaryActionButtonEnabled();
                    secondaryText = actionState.getTripSecondaryActionButtonText();
                    secondaryVisible = actionState.isTripSecondaryActionButtonVisible();
                    progressVisible = actionState.isTripActionProgressVisible();
                    primaryText = actionState.getTripPrimaryActionButtonText();
                    primaryVisible = actionState.isTripPrimaryActionButtonVisible();
                }
            }
        }

        if ((dirtyFlags & 0xDL) != 0L) {
            TextViewBindingAdapter.setText(this.extraTimeView, extraTimeLeftText);
            BindingAdapters.setVisible(this.extraTimeView, extraTimeVisible);
            this.subtitleView.setEnabled(subtitleEnabled);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            BindingAdapters.setVisible(this.subtitleView, subtitleVisible);
            this.titleView.setEnabled(titleEnabled);
            TextViewBindingAdapter.setText(this.titleView, title);
            BindingAdapters.setVisible(this.titleView, titleVisible);
            BindingAdapters.setVisible(this.vehicleDescriptionView, vehicleInfoVisible);
        }

        if ((dirtyFlags & 0xEL) != 0L) {
            this.primaryActionButton.setEnabled(primaryEnabled);
            BindingAdapters.setText(this.primaryActionButton, primaryText);
            BindingAdapters.setVisible(this.primaryActionButton, primaryVisible);
            BindingAdapters.setVisible(this.actionProgressBar, progressVisible);
            this.secondaryActionButton.setEnabled(secondaryEnabled);
            BindingAdapters.setText(this.secondaryActionButton, secondaryText);
            BindingAdapters.setVisible(this.secondaryActionButton, secondaryVisible);
        }

        // Only bit 0x8, set by invalidateAll, attaches the click listeners, so they are wired once
        // per full rebind rather than on each state change.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.primaryActionButton.setOnClickListener(this.mCallback1);
            this.secondaryActionButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in every mask that executeBindings tests, so a full rebind refreshes
            // the banner, the buttons and the listeners together.
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final Object parent, final int field) {
        // The index matches the updateLiveDataRegistration slot. Field 0 is the whole-value change
        // reported for LiveData, and returning true makes the base class schedule a rebind.
        switch (index) {
            case 0: {
                final androidx.lifecycle.MutableLiveData unlockLiveData = (androidx.lifecycle.MutableLiveData)parent;
                if (field == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }

                    return true;
                }

                return false;
            }
            case 1: {
                final androidx.lifecycle.MediatorLiveData actionLiveData = (androidx.lifecycle.MediatorLiveData)parent;
                if (field == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
