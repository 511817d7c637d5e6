package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import textbinding.TextBindingAdapter;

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
     * Mask 3 covers bit 0x1 and the full-rebind bit 0x2 that j() sets.
     */
    @Override
    public final void d() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String text = this.text;
        if ((flags & 3L) != 0L) {
            TextBindingAdapter.setText(textView, text);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        o();
    }

    /**
     * Nothing is observed, so this never marks the binding dirty.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
