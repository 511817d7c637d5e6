/*
 * Drives the before-you-redeem screen from five LiveData values on BeforeYouRedeemViewModel. Each
 * pass of executeBindings re-registers the LiveData of every dirty group at its slot, so a later
 * value change reaches onFieldChange, which sets that group's bit and lets the base class schedule
 * another pass. Two OnClickListener objects route clicks into _internalCallbackOnClick, which
 * posts a TermsEvent or calls submit. Click and checkbox listeners are attached only on a full
 * rebind (bit 0x40).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.listener.CheckedListener;
import app.onboarding.redeem.AutoRenewalViewState;
import app.onboarding.redeem.ContentViewState;
import app.onboarding.redeem.NegatedFlag;
import app.onboarding.redeem.TermsEvent;
import app.onboarding.redeem.TermsKind;
import common.BindingValue;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.purchase.BeforeYouRedeemViewModel;

public final class BeforeYouRedeemBindingImpl extends BeforeYouRedeemBinding implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener {

  /**
   * Maps R.id.toolbar to slot 8 so mapBindings finds the toolbar by id; the other views are found
   * by their binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 8);
  }

  /**
   * Attached to the checkbox as its attribute-change listener on full rebinds.
   */
  public final CheckedListener checkedListener = new CheckedListener(3, this);

  /**
   * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll narrows the
   * mask to 0x40.
   */
  public long mDirtyFlags = -1L;

  public final no.talrebex.jalritia.generated.callback.OnClickListener viewModelSubmit;

  public final no.talrebex.jalritia.generated.callback.OnClickListener viewModelOpenTerms;

  public BeforeYouRedeemBindingImpl(View root) {
    // Nine slots: 0 is the root LinearLayout, 1 to 7 are tagged views and 8 is the toolbar from
    // sViewsWithIds.
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
  }

  private BeforeYouRedeemBindingImpl(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[2], (TextView) bindings[3],
        (ProgressBar) bindings[6], (Toolbar) bindings[8], (Button) bindings[7],
        (CheckBox) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[5]);
    this.descriptionText.setTag(null);
    this.termsLink.setTag(null);
    this.progressBar.setTag(null);
    this.confirmButton.setTag(null);
    this.firstCheckBox.setTag(null);
    this.contentLayout.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.bodyView.setTag(null);
    this.setRootTag(root);
    // The second argument matches a case in _internalCallbackOnClick: 2 submits, 1 posts a terms event. Keep
    // it in step with that switch.
    this.viewModelSubmit = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 2);
    this.viewModelOpenTerms = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // Reading viewModel once into a local means the null check and the call use the same
        // object.
        BeforeYouRedeemViewModel model = viewModel;
        if (model != null) {
          TermsKind terms = TermsKind.TERMS_OF_PURCHASE;
          TermsKind termsKind = TermsKind.TERMS_OF_PURCHASE;
          TermsEvent event = new TermsEvent();
          // postValue hands the event to the main thread, so observers receive it after this click
          // handler returns.
          model.events.postValue(event);
        }
        break;
      }
      case 2: {
        BeforeYouRedeemViewModel model = viewModel;
        if (model != null) {
          model.submit();
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final BeforeYouRedeemViewModel model = viewModel;
    boolean isLoading;
    boolean isConfirmVisible;
    boolean isCheckboxVisible;
    String description;
    boolean isContentVisible;
    BindingValue bodyText;
    boolean isAgreed;
    boolean isDescriptionVisible;

    if ((0x7fL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x61L) != 0L) {
        androidx.lifecycle.MutableLiveData viewModelIsLoading;
        if (model != null) {
          viewModelIsLoading = model.isLoading;
        } else {
          viewModelIsLoading = null;
        }
        // Registers this LiveData at slot 0, replacing any earlier one there; the slot must match
        // case 0 of onFieldChange or its changes would set the wrong bit.
        updateLiveDataRegistration(0, viewModelIsLoading);
        // A null LiveData or a null value unboxes to false, which hides the progress bar.
        isLoading = ViewDataBinding.safeUnbox(
            viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
      } else {
        isLoading = false;
      }
      if ((dirtyFlags & 0x62L) != 0L) {
        androidx.lifecycle.MediatorLiveData viewModelIsAgreed;
        if (model != null) {
          viewModelIsAgreed = model.isAgreed;
        } else {
          viewModelIsAgreed = null;
        }
        updateLiveDataRegistration(1, viewModelIsAgreed);
        isAgreed = ViewDataBinding.safeUnbox(
            viewModelIsAgreed != null ? (Boolean) viewModelIsAgreed.getValue() : null);
      } else {
        isAgreed = false;
      }
      if ((dirtyFlags & 0x64L) != 0L) {
        androidx.lifecycle.MediatorLiveData viewModelConfirmState;
        if (model != null) {
          viewModelConfirmState = model.confirmState;
        } else {
          viewModelConfirmState = null;
        }
        updateLiveDataRegistration(2, viewModelConfirmState);
        NegatedFlag confirmState;
        if (viewModelConfirmState != null) {
          confirmState = (NegatedFlag) viewModelConfirmState.getValue();
        } else {
          confirmState = null;
        }
        // With no confirm state yet, isConfirmVisible stays false; with flag true, the confirm
        // button is passed true for visibility.
        if (confirmState != null) {
          isConfirmVisible = confirmState.flag;
        } else {
          isConfirmVisible = false;
        }
      } else {
        isConfirmVisible = false;
      }
      if ((dirtyFlags & 0x68L) != 0L) {
        androidx.lifecycle.MediatorLiveData viewModelAutoRenewal;
        if (model != null) {
          viewModelAutoRenewal = model.autoRenewal;
        } else {
          viewModelAutoRenewal = null;
        }
        updateLiveDataRegistration(3, viewModelAutoRenewal);
        AutoRenewalViewState autoRenewal;
        if (viewModelAutoRenewal != null) {
          autoRenewal = (AutoRenewalViewState) viewModelAutoRenewal.getValue();
        } else {
          autoRenewal = null;
        }
        // A null autoRenewal state gives a null description and false for both visibility flags.
        if (autoRenewal != null) {
          isCheckboxVisible = autoRenewal.isCheckboxVisible;
          isDescriptionVisible = autoRenewal.isDescriptionVisible;
          description = autoRenewal.descriptionText;
        } else {
          isDescriptionVisible = false;
          description = null;
          isCheckboxVisible = false;
        }
      } else {
        isDescriptionVisible = false;
        description = null;
        isCheckboxVisible = false;
      }
      if ((dirtyFlags & 0x70L) != 0L) {
        androidx.lifecycle.MutableLiveData viewModelContent;
        if (model != null) {
          viewModelContent = model.content;
        } else {
          viewModelContent = null;
        }
        updateLiveDataRegistration(4, viewModelContent);
        ContentViewState content;
        if (viewModelContent != null) {
          content = (ContentViewState) viewModelContent.getValue();
        } else {
          content = null;
        }
        if (content != null) {
          isContentVisible = content.isVisible;
          bodyText = content.bodyText;
        } else {
          bodyText = null;
          isContentVisible = false;
        }
      } else {
        bodyText = null;
        isContentVisible = false;
      }
    } else {
      isAgreed = false;
      isLoading = false;
      isDescriptionVisible = false;
      isConfirmVisible = false;
      bodyText = null;
      description = null;
      isContentVisible = false;
      isCheckboxVisible = false;
    }
    if ((0x68L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.descriptionText, description);
      // The terms link shares the description's visibility, so both appear or disappear together.
      BindingAdapters.setVisible(this.descriptionText, isDescriptionVisible);
      BindingAdapters.setVisible(this.termsLink, isDescriptionVisible);
      BindingAdapters.setVisible(this.firstCheckBox, isCheckboxVisible);
    }
    // Listeners only need attaching once, so they are set on full rebinds and not on each LiveData
    // change.
    if ((0x40L & dirtyFlags) != 0L) {
      this.termsLink.setOnClickListener(viewModelOpenTerms);
      this.confirmButton.setOnClickListener(viewModelSubmit);
      // The null second argument means no plain checked-change listener; checkedListener is passed
      // as the attribute-change listener.
      CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, checkedListener);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      BindingAdapters.setVisible(this.progressBar, isLoading);
    }
    if ((0x64L & dirtyFlags) != 0L) {
      BindingAdapters.setVisible(this.confirmButton, isConfirmVisible);
    }
    if ((0x62L & dirtyFlags) != 0L) {
      // CompoundButtonBindingAdapter.setChecked only calls setChecked when the value differs,
      // which avoids a needless change callback when isAgreed echoes the checkbox.
      CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, isAgreed);
    }
    if ((dirtyFlags & 0x70L) != 0L) {
      BindingAdapters.setVisible(this.contentLayout, isContentVisible);
      BindingAdapters.setText(this.bodyView, bodyText);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Resets the mask to the full-rebind bit only, which every group mask includes.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // fieldId 0 is what a LiveData observer reports on a value change. For example, a new isAgreed
    // value sets bit 0x2, and the next pass reapplies only the checkbox's checked state, since
    // only the 0x62 mask matches.
    boolean changed = false;
    switch (localFieldId) {
      case 0: {
        androidx.lifecycle.MutableLiveData isLoading = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1: {
        androidx.lifecycle.MediatorLiveData isAgreed = (androidx.lifecycle.MediatorLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
            changed = true;
          }
        }
        return changed;
      }
      case 2: {
        androidx.lifecycle.LiveData confirmState = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x4L;
            changed = true;
          }
        }
        return changed;
      }
      case 3: {
        androidx.lifecycle.MediatorLiveData autoRenewal = (androidx.lifecycle.MediatorLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x8L;
            changed = true;
          }
        }
        return changed;
      }
      case 4: {
        androidx.lifecycle.MutableLiveData content = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x10L;
            changed = true;
          }
        }
        return changed;
      }
    }
    return false;
  }
}
