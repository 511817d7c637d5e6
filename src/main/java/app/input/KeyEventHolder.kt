/*
 * An inline wrapper over an Android KeyEvent whose text form shows the wrapped event.
 */
package app.input

import android.view.KeyEvent

@JvmInline
value class KeyEventHolder(val nativeKeyEvent: KeyEvent) {
    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
