/*
 * Applies two color lists, an enabled flag and a visibility flag to a three-view battery layout.
 * executeBindings snapshots and clears the dirty mask under the lock, then reapplies each group
 * whose own bit (visible 0x1, secondary color 0x2, primary color 0x4, enabled 0x8) or the
 * full-rebind bit 0x10 is set. No method here sets the single bits, so values written to the
 * m-fields are applied on a pass carrying 0x10, such as the one the constructor schedules.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.R;

public final class BalanceBinding extends ViewDataBinding {
  public static final int VERSION = 0;

  public Boolean mPrimaryIconVisible;

  public ColorStateList mPrimaryColor;

  public ColorStateList mSecondaryColor;

  public Boolean mEnabled;

  public final AppCompatImageView secondaryIcon;

  public final TextView titleText;

  public final TextView primaryIcon;

  public long mDirtyFlags;

  public BalanceBinding(View root) {
    // Collects the 4 tagged views, with slot 0 being the root ConstraintLayout.
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
  }

  private BalanceBinding(View root, Object[] bindings) {
    super(null, root, 0);
    this.secondaryIcon = (AppCompatImageView) bindings[3];
    this.titleText = (TextView) bindings[2];
    this.primaryIcon = (TextView) bindings[1];
    this.mDirtyFlags = -1L;
    this.secondaryIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.primaryIcon.setTag(null);
    this.setRootTag(root);
    // Replaces the initial all-bits mask with 0x10 and requests the first pass.
    this.invalidateAll();
  }

  /** Inflates view_vehicle_battery through the data binding mapper. */
  public static BalanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_vehicle_battery, root, attachToRoot);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final Boolean primaryIconVisible = this.mPrimaryIconVisible;
    final ColorStateList secondaryColor = this.mSecondaryColor;
    final ColorStateList primaryColor = this.mPrimaryColor;
    final Boolean enabled = this.mEnabled;
    // 0x10 is the full-rebind flag set by invalidateAll
    long primaryIconVisibleFlags = 0x11L & dirtyFlags;
    boolean enabledValue = false;
    boolean primaryIconVisibleValue =
        primaryIconVisibleFlags != 0L ? ViewDataBinding.safeUnbox(primaryIconVisible) : false;
    long secondaryColorFlags = 0x12L & dirtyFlags;
    long primaryColorFlags = 0x14L & dirtyFlags;
    long enabledFlags = dirtyFlags & 0x18L;
    if (enabledFlags != 0L) {
      enabledValue = ViewDataBinding.safeUnbox(enabled);
    }
    if (secondaryColorFlags != 0L) {
      // setBackgroundTintList and setImageTintList exist from API 21, so older devices skip the
      // icon tint but still get the text color below.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        this.secondaryIcon.setBackgroundTintList(secondaryColor);
        this.secondaryIcon.setImageTintList(secondaryColor);
      }
      // The same secondary color list drives both the icon tint and titleText's text color, so one
      // assignment recolors both views.
      this.titleText.setTextColor(secondaryColor);
    }
    if (enabledFlags != 0L) {
      // One enabled value is applied to all three views together, so they cannot be enabled
      // separately through this binding.
      this.secondaryIcon.setEnabled(enabledValue);
      this.titleText.setEnabled(enabledValue);
      this.primaryIcon.setEnabled(enabledValue);
    }
    if (primaryColorFlags != 0L) {
      this.primaryIcon.setTextColor(primaryColor);
    }
    if (primaryIconVisibleFlags != 0L) {
      BindingAdapters.setVisible(this.primaryIcon, primaryIconVisibleValue);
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
      // Assignment rather than OR: only the full-rebind bit remains, and it is part of every mask
      // in executeBindings.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
