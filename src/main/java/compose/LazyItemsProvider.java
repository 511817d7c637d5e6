/*
 * Forwards every LazyItems call to whatever LazyItems the derived value holds at that moment,
 * reading it again on each call so updates are seen. renderItem wraps the forwarded render in a
 * renderer group, skips the work when neither the index nor this provider changed and the renderer
 * is skipping, and attaches a restarter so the group can rerun later.
 */
package compose;

import lists.GroupRestarter;

import runtime.DerivedValue;
import runtime.Renderer;
import runtime.RendererImpl;
import runtime.RestartScope;
import runtime.ValueSource;

import java.util.Map;

public final class LazyItemsProvider implements LazyItems {
    public final ValueSource itemsState;

    public LazyItemsProvider(DerivedValue derivedValue) {
        this.itemsState = derivedValue;
    }

    @Override
    public final Object getItemAt(int i) {
        return ((LazyItems) this.itemsState.getValue()).getItemAt(i);
    }

    @Override
    public final int getItemCount() {
        return ((LazyItems) this.itemsState.getValue()).getItemCount();
    }

    @Override
    public final Map getItemMap() {
        return ((LazyItems) this.itemsState.getValue()).getItemMap();
    }

    @Override
    public final Object getKeyAt(int i) {
        return ((LazyItems) this.itemsState.getValue()).getKeyAt(i);
    }

    @Override
    public final void renderItem(int i, Renderer renderer, int flags) {
        RendererImpl rendererImpl = (RendererImpl) renderer;
        rendererImpl.startGroup(1633511187);
        // bit flags record which arguments changed since the last pass
        int dirty = (flags & 14) == 0 ? (rendererImpl.changed(i) ? 4 : 2) | flags : flags;
        if ((flags & 112) == 0) {
            dirty |= rendererImpl.changedInstance(this) ? 32 : 16;
        }
        // With dirty 18, 91 & 18 equals 18, so rendering is skipped only if the renderer is also
        // skipping; a reported change such as 4 | 16 gives 91 & 20 = 16 and forces rendering.
        if (!((91 & dirty) == 18 && rendererImpl.isSkipping())) {
            ((LazyItems) this.itemsState.getValue()).renderItem(i, rendererImpl, dirty & 14);
        } else {
            rendererImpl.skipGroup();
        }
        RestartScope scope = rendererImpl.endGroup();
        // A null scope means nothing is registered; otherwise the restarter reruns this render
        // with the original index and flags.
        if (scope != null) {
            scope.block = new GroupRestarter(this, i, flags, 1);
        }
    }
}
