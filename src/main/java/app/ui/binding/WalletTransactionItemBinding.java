/*
 * Holds one wallet transaction row's values and writes them to its four views. Each setter stores
 * its value and calls markDirty, which ORs a bit into mDirtyFlags under the lock and requests a
 * rebind. executeBindings swaps the flags for zero and updates only the views whose bit, or the
 * full-rebind bit 32, is set. The tint list and the tint flag share bit 16, so changing either one
 * reapplies the tint. Nothing is observed and no variables are accepted, so values arrive only
 * through the setters.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.jalritia.BindingAdapters;
import common.BindingValue;
import no.talrebex.jalritia.R;

/**
 * One wallet transaction row: the formatted amount, title, description (the date line), and the
 * type icon with its tint. Each setter raises its own dirty bit; invalidateAll() raises all six.
 */
public final class WalletTransactionItemBinding extends ViewDataBinding {
    /**
     * Gives transaction_arrow slot 5, and no field here refers to that slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView amountText;
    public final TextView dateText;
    public final TextView titleText;
    public final AppCompatImageView typeIcon;
    public String bindingValue;
    public BindingValue title;
    public BindingValue description;
    public Drawable iconDrawable;
    public ColorStateList tintList;
    public boolean tintEnabled;
    /**
     * Starts at 0, so nothing is drawn until a setter or invalidateAll raises a bit.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.transaction_arrow, 5);
    }

    public WalletTransactionItemBinding(Object bindingComponent, View root, TextView amountText, TextView dateText,
            TextView titleText, AppCompatImageView typeIcon) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.amountText = amountText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.typeIcon = typeIcon;
    }

    /** Inflates wallet_transaction_item_layout through the data binding mapper. */
    public static WalletTransactionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wallet_transaction_item_layout, root, attachToRoot);
    }

    public void setBindingValue(String bindingValue) {
        this.bindingValue = bindingValue;
        markDirty(1L);
    }

    public void setTitle(BindingValue title) {
        this.title = title;
        markDirty(2L);
    }

    public void setDescription(BindingValue description) {
        this.description = description;
        markDirty(4L);
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        markDirty(8L);
    }

    public void setTintList(ColorStateList tintList) {
        this.tintList = tintList;
        markDirty(16L);
    }

    public void setTintEnabled(boolean tintEnabled) {
        this.tintEnabled = tintEnabled;
        // Shares bit 16 with setTintList because both values feed the single tint call below.
        markDirty(16L);
    }

    private void markDirty(long bit) {
        synchronized (this) {
            this.mDirtyFlags |= bit;
        }
        // The lock covers only the flag update, so concurrent setters cannot lose each other's
        // bits.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every mask includes 32. For example, after setTitle alone the flags are 2, so only the
        // 34 test passes and only the title is rewritten.
        if ((dirtyFlags & 33L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, this.bindingValue);
        }
        if ((dirtyFlags & 34L) != 0L) {
            BindingAdapters.setText(this.titleText, this.title);
        }
        if ((dirtyFlags & 36L) != 0L) {
            BindingAdapters.setText(this.dateText, this.description);
        }
        // 40 is 32 | 8, so a new drawable is set without touching the tint.
        if ((dirtyFlags & 40L) != 0L) {
            this.typeIcon.setImageDrawable(this.iconDrawable);
        }
        // With the tint off, the icon keeps its own colours.
        if ((dirtyFlags & 48L) != 0L) {
            // A tint list set while tintEnabled is false is kept and takes effect once the flag
            // turns true.
            ImageViewCompat.setImageTintList(this.typeIcon, this.tintEnabled ? this.tintList : null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The row has no layout variables, so every id is reported as unhandled.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 alone is enough, because every group's mask contains it.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty.
        return false;
    }
}
