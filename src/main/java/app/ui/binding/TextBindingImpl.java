/*
 * Concrete TextBinding that writes the text field into its TextView when a pass runs with bit 0x1
 * or 0x2 set. It tracks no observable fields and accepts no variable by id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextBindingImpl extends TextBinding {

    public long dirtyFlags;
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(2131428184, 2);
    }

    public TextBindingImpl(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    /**
     * Mask 3 covers bit 0x1 and the full-rebind bit 0x2 that invalidateAll() sets.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Clearing under the lock lets a bit set during the update survive until the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String text = this.text;
        if ((flags & 3L) != 0L) {
            // In this class only invalidateAll() sets a bit, so a new value in text reaches the
            // view only after invalidateAll() and a rebind. setText skips the write when the
            // contents are unchanged.
            TextViewBindingAdapter.setText(textView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
