/*
 * Implements the dialog binding with no bound expressions: executeBindings only clears the dirty
 * mask, and invalidateAll sets bit 0x1 so hasPendingBindings reports true until that pass runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import no.talrebex.jalritia.R;

public final class InputDialogBindingImpl extends InputDialogBinding {

  /**
   * Lists seven view ids with their binding slots, for mapBindings to find views by id.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleTv, 1);
    sViewsWithIds.put(R.id.messageTv, 2);
    sViewsWithIds.put(R.id.authParent, 3);
    sViewsWithIds.put(R.id.passwordParent, 4);
    sViewsWithIds.put(R.id.linearLayout, 5);
    sViewsWithIds.put(R.id.authConfirmBtn, 6);
    sViewsWithIds.put(R.id.autCancelBtn, 7);
  }

  /**
   * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings is false
   * until invalidateAll runs.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public InputDialogBindingImpl(Object bindingComponent, View root, TextView titleView,
                                Button confirmButton, Button disableClientButton,
                                EditText inputField, TextView messageView) {
    super(bindingComponent, root, titleView, confirmButton, disableClientButton, inputField,
        messageView);
  }
}
