package callback;

import android.text.Editable;

/**
 * Receives the after-text-changed events of a binding's TextChangeWatcher, with the watcher's id.
 */
public interface TextChangeCallback {
    void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0);
}
