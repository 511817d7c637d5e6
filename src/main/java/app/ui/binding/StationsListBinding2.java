/*
 * Mirrors StationsListViewModel.state into the list, the empty-state container and its message,
 * and a progress bar. Any bit in 0x7 makes executeBindings re-register state at slot 0, read its
 * current StationsListViewState and reapply all four views together. onFieldChange sets bit 0x1
 * when that LiveData reports a change, which leads to the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stationlist.StationsListViewState;
import common.BindingValue;
import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.station.list.StationsListViewModel;

public final class StationsListBinding2 extends StationsListBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps R.id.message to slot 5 so mapBindings finds it by id.
    sViewsWithIds.put(R.id.message, 5);
  }

  /**
   * Starts at 0, and the constructor does not call invalidateAll, so nothing is bound until
   * invalidateAll or a state change sets a bit.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final StationsListViewModel viewModel = this.viewModel;
    long stateFlags = dirtyFlags & 0x7L;
    BindingValue emptyListText = null;
    boolean isListVisible = false;
    boolean isEmptyVisible;
    boolean isInProgress;
    if (stateFlags != 0L) {
      androidx.lifecycle.MediatorLiveData state;
      if (viewModel != null) {
        state = viewModel.state;
      } else {
        state = null;
      }
      // Registers state at slot 0, replacing any earlier LiveData; slot 0 must match case 0 in
      // onFieldChange.
      updateLiveDataRegistration(0, state);
      StationsListViewState stateValue;
      if (state != null) {
        stateValue = (StationsListViewState) state.getValue();
      } else {
        stateValue = null;
      }
      // With no state value, the list, empty container and progress bar all get false and the
      // message gets null.
      if (stateValue != null) {
        emptyListText = stateValue.getEmptyListText();
        isInProgress = stateValue.isInProgress();
        // The empty container's visibility follows isListEmpty, while the list's visibility comes
        // separately from isListVisible.
        isEmptyVisible = stateValue.isListEmpty();
        isListVisible = stateValue.isListVisible();
      } else {
        isInProgress = false;
        isEmptyVisible = false;
      }
    } else {
      isInProgress = false;
      isEmptyVisible = false;
    }
    if (stateFlags != 0L) {
      BindingAdapters.setVisible(this.recyclerView, isListVisible);
      BindingAdapters.setVisible(this.emptyContainer, isEmptyVisible);
      BindingAdapters.setText(this.messageText, emptyListText);
      BindingAdapters.setVisible(this.progressBar, isInProgress);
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
      // Sets only 0x4, which falls inside the 0x7 mask, so a full rebind refreshes all four views.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    switch (localFieldId) {
      case 0: {
        androidx.lifecycle.MediatorLiveData state = (androidx.lifecycle.MediatorLiveData) object;
        // fieldId 0 is what the LiveData observer reports on a value change; any other id leaves
        // the mask untouched and returns false.
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      }
    }
    return false;
  }

  public StationsListBinding2(Object bindingComponent, View root, RecyclerView recyclerView,
                              LinearLayout emptyContainer, TextView messageText,
                              ProgressBar progressBar) {
    super(bindingComponent, root, recyclerView, emptyContainer, messageText, progressBar);
  }
}
