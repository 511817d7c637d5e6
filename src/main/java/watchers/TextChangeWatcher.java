/*
 * Bridges data binding's after-text-changed hook to a TextChangeCallback, handing over sourceId
 * with the changed text so the callback can tell its views apart.
 */
package watchers;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.TextChangeCallback;

/**
 * Passes a text view's after-text-changed event to its binding, tagged with sourceId.
 */
public final class TextChangeWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public final int sourceId;
    public final TextChangeCallback listener;

    public TextChangeWatcher(int sourceId, TextChangeCallback listener) {
        this.sourceId = sourceId;
        this.listener = listener;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        listener._internalCallbackAfterTextChanged(sourceId, s);
    }
}
