/*
 * Binds a wallet banner's five views to nine nullable values through a dirty-bit mask. Five
 * setters store a value, OR in that value's bit, notify property listeners and request a rebind.
 * executeBindings takes and clears the mask under the lock and reapplies only the views whose bit,
 * or the full-rebind bit 0x200, is set. Title, icon, message and messageVisible have no setter
 * here and are applied on a pass carrying their bit or 0x200, such as the constructor's first
 * pass.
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

public final class PurchaseSummaryBinding extends ViewDataBinding {
  public static final int VERSION = 0;

  public BindingValue mMessage;

  public Boolean mMessageVisible;

  public Integer mPrimaryText;

  public Boolean mPrimaryEnabled;

  public Integer mSecondaryText;

  public Boolean mSecondaryVisible;

  public Boolean mSecondaryEnabled;

  public Drawable mIcon;

  public BindingValue mTitle;

  public final ImageView iconHolderDrawable;

  public final Button titleText;

  public final TextView subtitleText;

  public final Button secondaryColor;

  public final TextView secondaryText;

  /**
   * Bits: title 0x1, icon 0x2, secondaryVisible 0x4, primaryEnabled 0x8, secondaryEnabled 0x10,
   * secondaryText 0x20, primaryText 0x40, message 0x80, messageVisible 0x100, full rebind 0x200.
   */
  public long mDirtyFlags;

  public static PurchaseSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.view_wallet_banner, root, attachToRoot);
  }

  public PurchaseSummaryBinding(View root) {
    // Collects 6 tagged views; slot 0 is the root ConstraintLayout.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, null));
  }

  private PurchaseSummaryBinding(View root, Object[] bindings) {
    super(null, root, 0);
    // Slot mapping: 1 shows the icon, 4 is the primary button, 2 shows the title, 5 is the
    // secondary button and 3 shows the message.
    this.iconHolderDrawable = (ImageView) bindings[1];
    this.titleText = (Button) bindings[4];
    this.subtitleText = (TextView) bindings[2];
    this.secondaryColor = (Button) bindings[5];
    this.secondaryText = (TextView) bindings[3];
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.iconHolderDrawable.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.secondaryColor.setTag(null);
    this.secondaryText.setTag(null);
    this.setRootTag(root);
    // Narrows the initial all-bits mask to 0x200 and requests the first pass.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final BindingValue title = this.mTitle;
    final Drawable icon = this.mIcon;
    final Boolean secondaryVisible = mSecondaryVisible;
    final Boolean primaryEnabled = mPrimaryEnabled;
    final Boolean secondaryEnabled = mSecondaryEnabled;
    final Integer secondaryText = mSecondaryText;
    final Integer primaryText = mPrimaryText;
    final BindingValue message = mMessage;
    final Boolean messageVisible = mMessageVisible;
    // 0x200 is the full-rebind flag set by invalidateAll
    long titleFlags = 0x201L & dirtyFlags;
    long iconFlags = 0x202L & dirtyFlags;
    long secondaryVisibleFlags = dirtyFlags & 0x204L;
    boolean secondaryVisibleValue =
        secondaryVisibleFlags != 0L ? ViewDataBinding.safeUnbox(secondaryVisible) : false;
    long primaryEnabledFlags = dirtyFlags & 0x208L;
    boolean primaryEnabledValue =
        primaryEnabledFlags != 0L ? ViewDataBinding.safeUnbox(primaryEnabled) : false;
    long secondaryEnabledFlags = dirtyFlags & 0x210L;
    boolean secondaryEnabledValue =
        secondaryEnabledFlags != 0L ? ViewDataBinding.safeUnbox(secondaryEnabled) : false;
    long secondaryTextFlags = dirtyFlags & 0x220L;
    long primaryTextFlags = dirtyFlags & 0x240L;
    long messageFlags = dirtyFlags & 0x280L;
    // 0x300 is messageVisible's own bit 0x100 plus the full-rebind bit 0x200.
    long messageVisibleFlags = dirtyFlags & 0x300L;
    // A null mMessageVisible unboxes to false before reaching BindingAdapters.setVisible.
    boolean messageVisibleValue =
        messageVisibleFlags != 0L ? ViewDataBinding.safeUnbox(messageVisible) : false;
    if (iconFlags != 0L) {
      this.iconHolderDrawable.setImageDrawable(icon);
    }
    if (primaryEnabledFlags != 0L) {
      this.titleText.setEnabled(primaryEnabledValue);
    }
    if (primaryTextFlags != 0L) {
      BindingAdapters.setTextRes(this.titleText, primaryText);
    }
    if (titleFlags != 0L) {
      BindingAdapters.setText(this.subtitleText, title);
    }
    if (secondaryEnabledFlags != 0L) {
      this.secondaryColor.setEnabled(secondaryEnabledValue);
    }
    if (secondaryTextFlags != 0L) {
      BindingAdapters.setTextRes(this.secondaryColor, secondaryText);
    }
    if (secondaryVisibleFlags != 0L) {
      BindingAdapters.setVisible(this.secondaryColor, secondaryVisibleValue);
    }
    if (messageFlags != 0L) {
      BindingAdapters.setText(this.secondaryText, message);
    }
    if (messageVisibleFlags != 0L) {
      BindingAdapters.setVisible(this.secondaryText, messageVisibleValue);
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
      // Plain assignment keeps only the full-rebind bit, which every mask in executeBindings
      // includes.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The value is stored before the bit is set under the lock, so the pass that clears the bit
   * reads the new value. 16 is forwarded as the property id.
   */
  public final void setPrimaryEnabled(Boolean primaryEnabled) {
    this.mPrimaryEnabled = primaryEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  /**
   * Bit 0x40 reaches only the primaryTextFlags mask, so only the text of titleText changes.
   */
  public final void setPrimaryText(Integer primaryText) {
    this.mPrimaryText = primaryText;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  public final void setSecondaryEnabled(Boolean secondaryEnabled) {
    this.mSecondaryEnabled = secondaryEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  public final void setSecondaryText(Integer secondaryText) {
    this.mSecondaryText = secondaryText;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  /**
   * Bit 0x4 triggers both the visibility update for secondaryColor and a fresh unboxing of the
   * stored Boolean.
   */
  public final void setSecondaryVisible(Boolean secondaryVisible) {
    this.mSecondaryVisible = secondaryVisible;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }
}
