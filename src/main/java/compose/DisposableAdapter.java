/*
 * Wraps a resource as a disposable effect result: the constructor stores an integer kind and a
 * target, and dispose switches on the kind, casts the target to the matching type and runs that
 * type's teardown. The kind must match the target's type, because each case casts without
 * checking, so a mismatched pair fails with ClassCastException only when dispose runs. Kinds 0
 * through 13 have their own cases, and any other value falls to the default case, which releases a
 * pinned handle held in a mutable value and clears it.
 */
package compose;

import activity.LauncherHolder;
import activity.Registration;

import android.view.View;

import androidx.compose.ui.platform.DisposableSaveableStateRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import disposal.Releasable;

import handles.Handle;

import input.InputSession;
import input.InputSessions;

import kotlin.Unit;

import nodes.LayoutNode;

import observers.LayoutObserver;

import popup.PopupView;

import runtime.CompositionHandle;
import runtime.EffectResult;
import runtime.MutableValue;
import runtime.ValueSource;

import selection.SessionHandle;

import subcompose.NodeState;
import subcompose.SubcomposeHost;
import subcompose.SubcompositionState;

import window.DialogWrapper;
import window.PopupLayout;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class DisposableAdapter implements EffectResult {
    public final int kind;
    public final Object target;

    public DisposableAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((Holder) this.target).current = null;
                return;
            case 1:
                PinnedHandle pinnedHandle = (PinnedHandle) this.target;
                // The count is read once before the loop, so a handle reporting three pins gets
                // exactly three release calls.
                for (int count = pinnedHandle.count(); count > 0; count--) {
                    pinnedHandle.release();
                }
                return;
            case 2:
                InputSession inputSession = (InputSession) this.target;
                // Only an open session is closed; disposing an already closed session does
                // nothing.
                if (inputSession.isOpen()) {
                    InputSessions.close(inputSession);
                    return;
                }
                return;
            case 3:
                ((SessionHandle) this.target).end();
                return;
            case 4:
                LayoutObserver layoutObserver = (LayoutObserver) this.target;
                boolean registered = layoutObserver.registered;
                View view = layoutObserver.view;
                // The global layout listener is removed only while the observer reports it
                // registered, and the flag is cleared so a second dispose skips it; the
                // attach-state listener is removed in either case.
                if (registered) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutObserver);
                    layoutObserver.registered = false;
                }
                view.removeOnAttachStateChangeListener(layoutObserver);
                return;
            case 5:
                PopupView popupView = (PopupView) this.target;
                // The composition is torn down and the lifecycle owner cleared before the popup
                // leaves its anchor's layout callbacks and is removed from the window manager at
                // once.
                popupView.disposeComposition();
                ViewTreeLifecycleOwner.set(popupView, null);
                popupView.anchor.getViewTreeObserver().removeOnGlobalLayoutListener(popupView);
                popupView.windowManager.removeViewImmediate(popupView);
                return;
            case 6:
                DialogWrapper dialogWrapper = (DialogWrapper) this.target;
                // The dialog is dismissed first, then its content view's composition is disposed.
                dialogWrapper.dismiss();
                dialogWrapper.contentView.disposeComposition();
                return;
            case 7:
                PopupLayout popupLayout = (PopupLayout) this.target;
                popupLayout.disposeComposition();
                ViewTreeLifecycleOwner.set(popupLayout, null);
                popupLayout.windowManager.removeViewImmediate(popupLayout);
                return;
            case 8:
                ((Releasable) (Handle) this.target).release();
                return;
            case 9:
                ((DisposableSaveableStateRegistry) this.target).onDispose.invoke();
                return;
            case 10:
                androidx.activity.result.ActivityResultLauncher launcher = ((LauncherHolder) this.target).launcher;
                // Unit only marks whether unregister ran; a null launcher means it was never set,
                // and dispose then throws IllegalStateException.
                Unit unit;
                if (launcher != null) {
                    launcher.unregister();
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    throw new IllegalStateException("Launcher has not been initialized".toString());
                }
                return;
            case 11:
                ((Registration) this.target).remove();
                return;
            case 12:
                ((CompositionHandle) this.target).dispose();
                return;
            case 13:
                SubcompositionState state = ((SubcomposeHost) ((ValueSource) this.target).getValue()).state();
                LayoutNode root = state.root;
                // Change tracking on the root is suspended while each node's composition is
                // disposed and every child is removed, then restored.
                root.ignoringChanges = true;
                LinkedHashMap linkedHashMap = state.nodeStates;
                for (NodeState nodeState : (Collection<NodeState>) linkedHashMap.values()) {
                    CompositionHandle composition = nodeState.composition;
                    if (composition != null) {
                        composition.dispose();
                    }
                }
                root.removeAll();
                root.ignoringChanges = false;
                // All maps, slot nodes and both counters are reset so the state matches the now
                // empty root before validate runs.
                linkedHashMap.clear();
                state.slotNodes.clear();
                state.precomposedCount = 0;
                state.reusableCount = 0;
                state.precomposed.clear();
                state.validate();
                return;
            default:
                // Any kind above 13 lands here: a held handle is released, and the value is set to
                // null even when it was already empty.
                MutableValue mutableValue = (MutableValue) this.target;
                PinnedHandle value = (PinnedHandle) mutableValue.getValue();
                if (value != null) {
                    value.release();
                }
                mutableValue.setValue(null);
                return;
        }
    }
}
