/*
 * A node that carries two click callbacks, primary and secondary, in public fields set by the
 * constructor and open to later reassignment; it also implements KeyEventReceiver.
 */
package app.input;

import callbacks.ClickFunction;

import keyevent.KeyEventReceiver;

import modifier.BaseNode;

public final class KeyPair extends BaseNode implements KeyEventReceiver {
    public ClickFunction primaryCallback;
    public ClickFunction secondaryCallback;

    public KeyPair(ClickFunction primaryCallback, ClickFunction secondaryCallback){
        this.primaryCallback=primaryCallback;
        this.secondaryCallback=secondaryCallback;
    }
}
