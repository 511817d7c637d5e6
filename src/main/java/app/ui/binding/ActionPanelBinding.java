/*
 * Binds a banner layout's five views to eight nullable values through a bit mask of pending
 * changes. Each setter stores its value, ORs in its own bit, notifies property listeners and
 * requests a rebind. executeBindings then takes and clears the mask under the object's lock and
 * reapplies only the views whose bit, or the full-rebind bit 0x100, is set. Values assigned
 * straight to the m-fields set no bit, so they reach the views only on a pass that carries their
 * bit or 0x100, such as the first pass the constructor schedules.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import common.BindingValue;
import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.R;

public final class ActionPanelBinding extends ViewDataBinding {
  public static final int VERSION = 0;

  /**
   * Drawn into iconHolderDrawable by BindingAdapters.setText when bit 0x80 or 0x100 is pending.
   */
  public BindingValue mMessage;

  public Integer mPrimaryText;

  public Boolean mPrimaryEnabled;

  public Integer mSecondaryText;

  public Boolean mSecondaryVisible;

  public Boolean mSecondaryEnabled;

  public Drawable mIcon;

  public BindingValue mTitle;

  public final TextView iconHolderDrawable;

  public final ImageView titleText;

  public final Button subtitleText;

  public final Button primaryTint;

  public final TextView secondaryTint;

  /**
   * Pending-change bits: icon 0x1, secondaryVisible 0x2, primaryEnabled 0x4, secondaryEnabled 0x8,
   * secondaryText 0x10, primaryText 0x20, title 0x40, message 0x80, full rebind 0x100. It starts
   * at -1 (every bit) and the constructor's invalidateAll replaces that with 0x100.
   */
  public long mDirtyFlags;

  /**
   * DataBindingUtil looks up the binding registered for view_card_banner, so the object returned
   * is built through that mapping rather than by calling the constructor here.
   */
  public static ActionPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_card_banner, root, attachToRoot);
  }

  public ActionPanelBinding(View root) {
    // mapBindings walks root and fills a 6-slot array, indexed by each view's binding tag; slot 0
    // is the root ConstraintLayout.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, null));
  }

  private ActionPanelBinding(View root, Object[] bindings) {
    // The 0 tells the base class this binding observes no LiveData or observable fields, which is
    // why onFieldChange has nothing to handle.
    super(null, root, 0);
    this.iconHolderDrawable = (TextView) bindings[3];
    this.titleText = (ImageView) bindings[1];
    this.subtitleText = (Button) bindings[4];
    this.primaryTint = (Button) bindings[5];
    this.secondaryTint = (TextView) bindings[2];
    this.mDirtyFlags = -1L;
    // Clears the tags that mapBindings used to find each view, so those tags no longer hold
    // binding markers.
    this.iconHolderDrawable.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.primaryTint.setTag(null);
    this.secondaryTint.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Links this binding to root so it can be found again from the view.
    this.setRootTag(root);
    // Schedules the first pass with only the full-rebind bit set, so every view gets its initial
    // value.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final Drawable icon = this.mIcon;
    final Boolean secondaryVisible = mSecondaryVisible;
    final Boolean primaryEnabled = mPrimaryEnabled;
    final Boolean secondaryEnabled = mSecondaryEnabled;
    final Integer secondaryText = mSecondaryText;
    final Integer primaryText = mPrimaryText;
    final BindingValue title = this.mTitle;
    final BindingValue message = mMessage;
    // 0x100 is the full-rebind flag set by invalidateAll
    long iconFlags = 0x101L & dirtyFlags;
    long secondaryVisibleFlags = 0x102L & dirtyFlags;
    boolean secondaryEnabledValue = false;
    // safeUnbox turns a null Boolean into false. If only setSecondaryVisible ran, dirtyFlags is
    // 0x2: iconFlags is 0x101 & 0x2 = 0 and secondaryVisibleFlags is 0x2, so only primaryTint's
    // visibility is reapplied.
    boolean secondaryVisibleValue =
        secondaryVisibleFlags != 0L ? ViewDataBinding.safeUnbox(secondaryVisible) : false;
    long primaryEnabledFlags = dirtyFlags & 0x104L;
    boolean primaryEnabledValue =
        primaryEnabledFlags != 0L ? ViewDataBinding.safeUnbox(primaryEnabled) : false;
    long secondaryEnabledFlags = dirtyFlags & 0x108L;
    if (secondaryEnabledFlags != 0L) {
      secondaryEnabledValue = ViewDataBinding.safeUnbox(secondaryEnabled);
    }
    long secondaryTextFlags = dirtyFlags & 0x110L;
    long primaryTextFlags = dirtyFlags & 0x120L;
    long titleFlags = dirtyFlags & 0x140L;
    // Message has no local mask variable; its bit 0x80, together with the full-rebind bit, gates
    // the text of iconHolderDrawable.
    if ((dirtyFlags & 0x180L) != 0L) {
      BindingAdapters.setText(this.iconHolderDrawable, message);
    }
    if (iconFlags != 0L) {
      this.titleText.setImageDrawable(icon);
    }
    if (primaryEnabledFlags != 0L) {
      // Primary-button values go to subtitleText (bindings[4]) and secondary-button values to
      // primaryTint (bindings[5]); match views by slot, not by field name.
      this.subtitleText.setEnabled(primaryEnabledValue);
    }
    if (primaryTextFlags != 0L) {
      BindingAdapters.setTextRes(this.subtitleText, primaryText);
    }
    if (secondaryEnabledFlags != 0L) {
      this.primaryTint.setEnabled(secondaryEnabledValue);
    }
    if (secondaryTextFlags != 0L) {
      BindingAdapters.setTextRes(this.primaryTint, secondaryText);
    }
    if (secondaryVisibleFlags != 0L) {
      BindingAdapters.setVisible(this.primaryTint, secondaryVisibleValue);
    }
    if (titleFlags != 0L) {
      BindingAdapters.setText(this.secondaryTint, title);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable id and reports false for each one, so values can only arrive through the
    // setters or by direct field assignment.
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    // True while any bit is set, including the initial -1 before the first pass.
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
      // Plain assignment, not OR: it drops individual bits and leaves only 0x100, which every mask
      // in executeBindings includes, so all views are reapplied.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields registered, this is never given a change to act on.
    return false;
  }

  /**
   * The value is stored before the bit is set under the lock. A pass that sees the bit has taken
   * the same lock afterwards, so it reads the new value. 16 is passed on unchanged as the property
   * id for listeners.
   */
  public final void setPrimaryEnabled(Boolean primaryEnabled) {
    this.mPrimaryEnabled = primaryEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  public final void setSecondaryEnabled(Boolean secondaryEnabled) {
    this.mSecondaryEnabled = secondaryEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  public final void setSecondaryText(Integer secondaryText) {
    this.mSecondaryText = secondaryText;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  public final void setSecondaryVisible(Boolean secondaryVisible) {
    this.mSecondaryVisible = secondaryVisible;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }
}
