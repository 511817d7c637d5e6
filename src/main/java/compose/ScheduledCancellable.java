/*
 * Cancels a scheduled precomposition slot at most once: the first call sets the flag and, when a
 * registration is present, takes its node out of the precomposed map, moves it from the
 * precomposed tail of the root's children into the reusable region and releases it. Later calls
 * return at once, and the registration is cleared after the first.
 */
package compose;

import nodes.LayoutNode;

import subcompose.SubcompositionState;

import views.CountrySeparatorBinding;

public final class ScheduledCancellable implements Cancellable {
    public boolean cancelled;
    public final long id;
    public CountrySeparatorBinding registration;
    public final int slotIndex;

    public ScheduledCancellable(long id, int slotIndex) {
        this.slotIndex = slotIndex;
        this.id = id;
    }

    @Override
    public final void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            CountrySeparatorBinding countrySeparatorBinding = this.registration;
            if (countrySeparatorBinding != null) {
                SubcompositionState state = (SubcompositionState) countrySeparatorBinding.owner;
                state.validate();
                // A null result means nothing is precomposed under that key, so only the
                // registration is dropped.
                LayoutNode node = (LayoutNode) state.precomposed.remove(countrySeparatorBinding.key);
                if (node != null) {
                    if (state.precomposedCount <= 0) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    LayoutNode root = state.root;
                    int indexOf = root.children().indexOf(node);
                    int size = root.children().size();
                    int count = state.precomposedCount;
                    // Precomposed nodes occupy the last precomposedCount children, so a node found
                    // before that tail fails the check.
                    if (indexOf < size - count) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    // the node turns from precomposed into reusable
                    state.reusableCount++;
                    count--;
                    state.precomposedCount = count;
                    // The target is the slot just before the precomposed tail after the counts
                    // change; e.g. 10 children with 2 precomposed and 1 reusable become 1
                    // precomposed and 2 reusable, giving target 10 - 1 - 2 = 7.
                    int target = root.children().size() - state.precomposedCount - state.reusableCount;
                    root.ignoringChanges = true;
                    root.move(indexOf, target, 1);
                    root.ignoringChanges = false;
                    state.release(target);
                }
            }
            this.registration = null;
        }
    }
}
