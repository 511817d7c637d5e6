/*
 * Binds a trip state view model's LiveData to an action button, a detail text, three text views
 * and an included station info layout. Each source sets its own dirty bit through onFieldChange();
 * executeBindings() reads and registers only the sources whose masks match, writes the matching
 * views, and then runs the included binding. invalidateAll(), hasPendingBindings() and
 * setLifecycleOwner() each cover the included binding too, so parent and child stay in step. The
 * view model and the views come from TripVirtualDockActionBindingBase.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.trip.TripStateVirtualDockActionViewModel;

public final class TripStateDockActionBinding extends TripVirtualDockActionBindingBase  {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
	static {
	    // Declares that the root (slot 0) includes the full_screen_station_info layout, whose
	    // binding goes into slot 6.
	    sIncludes.setIncludes(0, new String[] {"full_screen_station_info"}, new int[] {6}, new int[] {2131624063});
	}
	/**
	 * Holds one bit per source: 0x1 stationInfo, 0x2 actionVisible, 0x4 actionEnabled, 0x8
	 * vehicleNumber, 0x10 primary text, 0x20 actionText, 0x40 secondary text, 0x80 vehicleName.
	 * invalidateAll() sets 0x200. Read and written only while holding this.
	 */
	public long mDirtyFlags;
	// The mapper's names for the views its second and fourth text arguments land in.
	public final TextView hintText;
	public final TextView descriptionText;

	public TripStateDockActionBinding(Object bindingComponent, View roo, Button actionButton, TextView detailText, TwoLineTextBinding stationInfo, TextView statusText, TextView subtitleText, TextView titleText) {
		super(bindingComponent, roo, actionButton, detailText, stationInfo, statusText, subtitleText, titleText);
		// hintText and descriptionText are second names for titleText and subtitleText, not
		// separate views, so anything done through an alias changes the same view
		// executeBindings() writes.
		this.hintText = this.titleText;
		this.descriptionText = this.subtitleText;
	}

	/** Inflates fragment_trip_state_virtual_dock_action through the data binding mapper. */
	public static TripStateDockActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil, so the instance returned is whatever binding the mapper builds for
		// this layout, cast to this type.
		return DataBindingUtil.inflate(inflater, R.layout.fragment_trip_state_virtual_dock_action, root, attachToRoot);
	}

	/**
	 * Applies only the parts whose bits are pending. Every mask also carries 0x100 and 0x200, so
	 * after invalidateAll() (flags 0x200) all seven views are written. A lone vehicleNumber change (flags 0x8)
	 * matches only 0x308 and writes only statusText.
	 */
	@Override
	public final void executeBindings() {
	    long dirtyFlags = 0;
		// These defaults are only kept when a mask does not match, and then they are never
		// written, because each write uses the same mask as its read.
		boolean virtualDockActionViewModelActionVisibleGetValue = false;
		boolean virtualDockActionViewModelActionEnabledGetValue = false;
		java.lang.String virtualDockActionViewModelVehicleNumberGetValue = null;
		java.lang.String virtualDockActionViewModelStationInfoPrimaryText = null;
		java.lang.String virtualDockActionViewModelActionTextGetValue = null;
		java.lang.String virtualDockActionViewModelStationInfoSecondaryText = null;
		java.lang.String virtualDockActionViewModelVehicleNameGetValue = null;

		synchronized (this) {
		    // Track and clear dirty flags atomically
		    dirtyFlags = mDirtyFlags;
			// Clearing inside the lock means a change arriving during this pass sets a fresh bit
			// for a later pass rather than being wiped here.
			mDirtyFlags = 0;
		}
		// viewModel is the base class's field, read once so every source below comes from the same
		// model for this pass.
		TripStateVirtualDockActionViewModel virtualDockActionViewModel = viewModel;

		// Example: actionVisible posts a value, onFieldChange() case 1 sets 0x2, and on the next
		// pass 0x2 & 0x302 is nonzero while every other mask gives 0, so only actionButton's
		// visibility is recomputed.
		if ((dirtyFlags & 0x302L) != 0) {
			androidx.lifecycle.MutableLiveData virtualDockActionViewModelActionVisible = (virtualDockActionViewModel != null) ? virtualDockActionViewModel.getActionVisible() : null;
			updateLiveDataRegistration(1, virtualDockActionViewModelActionVisible);
			// safeUnbox turns a null LiveData or a null value into false, so a missing model
			// passes false to setVisible instead of throwing.
			virtualDockActionViewModelActionVisibleGetValue = ViewDataBinding.safeUnbox(virtualDockActionViewModelActionVisible != null ? (java.lang.Boolean) virtualDockActionViewModelActionVisible.getValue() : null);
		}

		if ((dirtyFlags & 0x304L) != 0) {
			androidx.lifecycle.MutableLiveData virtualDockActionViewModelActionEnabled = (virtualDockActionViewModel != null) ? virtualDockActionViewModel.getActionEnabled() : null;
			// Each registration index matches the localFieldId that onFieldChange() routes back to
			// this source's handler; registering null drops the earlier observer.
			updateLiveDataRegistration(2, virtualDockActionViewModelActionEnabled);
			virtualDockActionViewModelActionEnabledGetValue = ViewDataBinding.safeUnbox(virtualDockActionViewModelActionEnabled != null ? (java.lang.Boolean) virtualDockActionViewModelActionEnabled.getValue() : null);
		}

		if ((dirtyFlags & 0x308L) != 0) {
			androidx.lifecycle.MutableLiveData virtualDockActionViewModelVehicleNumber = (virtualDockActionViewModel != null) ? virtualDockActionViewModel.getVehicleNumber() : null;
			updateLiveDataRegistration(3, virtualDockActionViewModelVehicleNumber);

			if (virtualDockActionViewModelVehicleNumber != null) {
				virtualDockActionViewModelVehicleNumberGetValue = (java.lang.String) virtualDockActionViewModelVehicleNumber.getValue();
			}
		}

		if ((dirtyFlags & 0x310L) != 0) {
			// The start station name feeds the include's primary text and the end station name,
			// further down, its secondary text; both are read-only LiveData.
			androidx.lifecycle.LiveData virtualDockActionViewModelStationInfoPrimaryText1 = (virtualDockActionViewModel != null) ? virtualDockActionViewModel.getStartStationName() : null;
			updateLiveDataRegistration(4, virtualDockActionViewModelStationInfoPrimaryText1);

			if (virtualDockActionViewModelStationInfoPrimaryText1 != null) {
				virtualDockActionViewModelStationInfoPrimaryText = (java.lang.String) virtualDockActionViewModelStationInfoPrimaryText1.getValue();
			}
		}

		if ((dirtyFlags & 0x320L) != 0) {
			androidx.lifecycle.MutableLiveData virtualDockActionViewModelActionText = (virtualDockActionViewModel != null) ? virtualDockActionViewModel.getActionText() : null;
			updateLiveDataRegistration(5, virtualDockActionViewModelActionText);

			if (virtualDockActionViewModelActionText != null) {
				virtualDockActionViewModelActionTextGetValue = (java.lang.String) virtualDockActionViewModelActionText.getValue();
			}
		}

		if ((dirtyFlags & 0x340L) != 0) {
			androidx.lifecycle.LiveData virtualDockActionViewModelStationInfoSecondaryText1 = (virtualDockActionViewModel != null) ? virtualDockActionViewModel.getEndStationName() : null;
			updateLiveDataRegistration(6, virtualDockActionViewModelStationInfoSecondaryText1);

			if (virtualDockActionViewModelStationInfoSecondaryText1 != null) {
				virtualDockActionViewModelStationInfoSecondaryText = (java.lang.String) virtualDockActionViewModelStationInfoSecondaryText1.getValue();
			}
		}

		if ((dirtyFlags & 0x380L) != 0) {
			androidx.lifecycle.MutableLiveData virtualDockActionViewModelVehicleName = (virtualDockActionViewModel != null) ? virtualDockActionViewModel.getVehicleName() : null;
			updateLiveDataRegistration(7, virtualDockActionViewModelVehicleName);

			if (virtualDockActionViewModelVehicleName != null) {
				virtualDockActionViewModelVehicleNameGetValue = (java.lang.String) virtualDockActionViewModelVehicleName.getValue();
			}
		}

		if ((dirtyFlags & 0x302L) != 0) {
			BindingAdapters.setVisible(this.actionButton, virtualDockActionViewModelActionVisibleGetValue);
		}

		if ((dirtyFlags & 0x304L) != 0) {
			// actionEnabled drives detailText's visibility, not the button's enabled state.
			BindingAdapters.setVisible(this.detailText, virtualDockActionViewModelActionEnabledGetValue);
		}

		if ((dirtyFlags & 0x310L) != 0) {
			// These setters go to the included binding; the executeBindingsOn(stationInfo) call at
			// the end runs that binding's pending work in this same pass.
			this.stationInfo.setPrimaryText(virtualDockActionViewModelStationInfoPrimaryText);
		}

		if ((dirtyFlags & 0x340L) != 0) {
			this.stationInfo.setSecondaryText(virtualDockActionViewModelStationInfoSecondaryText);
		}

		if ((dirtyFlags & 0x308L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, virtualDockActionViewModelVehicleNumberGetValue);
		}

		if ((dirtyFlags & 0x380L) != 0) {
			// Sources map to views as vehicleName to subtitleText, vehicleNumber to statusText and
			// actionText to titleText.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, virtualDockActionViewModelVehicleNameGetValue);
		}

		if ((dirtyFlags & 0x320L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, virtualDockActionViewModelActionTextGetValue);
		}
		// Runs on every pass, whatever bits were set; no mask here tests 0x1, so a stationInfo
		// change is applied only through this call.
		executeBindingsOn(stationInfo);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		// Pending work in either this binding or the include counts, so a caller checking this
		// method also waits for the station info.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (stationInfo.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Replaces the flags instead of ORing them, so single-field bits are dropped. 0x200 alone
	 * matches every mask in executeBindings().
	 */
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x200L;
		}
		// The include is invalidated first, then one rebind is requested; that rebind's
		// executeBindingsOn() call flushes both.
		stationInfo.invalidateAll();
		requestRebind();
	}

	/**
	 * The local field id is the same index used for that source in executeBindings(). Only fieldId 0 sets a bit;
	 * any other id or fieldId returns false.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Case 0 is the included binding itself, not a LiveData; cases 1 to 7 match the
				// registration indices in executeBindings().
				return onChangeStationInfo((TwoLineTextBinding) object, fieldId);
			case 1 :
				return onChangeViewModelActionVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 2 :
				return onChangeViewModelActionEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 3 :
				return onChangeViewModelVehicleNumber((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 4 :
				return onChangeViewModelStationInfoPrimaryText((androidx.lifecycle.LiveData) object, fieldId);
			case 5 :
				return onChangeViewModelActionText((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 6 :
				return onChangeViewModelStationInfoSecondaryText((androidx.lifecycle.LiveData) object, fieldId);
			case 7 :
				return onChangeViewModelVehicleName((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}
	// fieldId 0 means the whole observed object changed
	private boolean onChangeStationInfo(TwoLineTextBinding StationInfo, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					// Handlers OR rather than assign, so bits from several changes before one pass
					// add up; 0x2 then 0x8 gives 0xa, which writes both actionButton and
					// statusText.
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelActionVisible(androidx.lifecycle.MutableLiveData ViewModelActionVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelActionEnabled(androidx.lifecycle.MutableLiveData ViewModelActionEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelVehicleNumber(androidx.lifecycle.MutableLiveData ViewModelVehicleNumber, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelStationInfoPrimaryText(androidx.lifecycle.LiveData ViewModelStationInfoPrimaryText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelActionText(androidx.lifecycle.MutableLiveData ViewModelActionText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelStationInfoSecondaryText(androidx.lifecycle.LiveData ViewModelStationInfoSecondaryText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelVehicleName(androidx.lifecycle.MutableLiveData ViewModelVehicleName, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the owner to the include too, so its LiveData observers follow the same lifecycle
		// as this binding's.
		stationInfo.setLifecycleOwner(lifecycleOwner);
	}
}
