package maps;

import java.util.Iterator;

/**
 * Walks the nodes from start to expectedEnd, head to tail for kind 0 and tail to head otherwise.
 * A node removed from the map while iterating is stepped over.
 */
public final class EntryIterator implements Iterator, ModificationListener {
    public MapNode expectedEnd;
    public MapNode next;
    public final int kind;

    public EntryIterator(MapNode start, MapNode expectedEnd, int kind) {
        this.expectedEnd = expectedEnd;
        this.next = start;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final Object next() {
        MapNode result = next;
        next = nextNode();
        return result;
    }

    @Override
    public final void onNodeRemoved(MapNode node) {
        if (expectedEnd == node && node == next) {
            next = null;
            expectedEnd = null;
        }
        if (expectedEnd == node) {
            expectedEnd = kind == 0 ? expectedEnd.prev : expectedEnd.next;
        }
        if (next == node) {
            next = nextNode();
        }
    }

    private MapNode nextNode() {
        if (next == expectedEnd || expectedEnd == null) {
            return null;
        }
        return kind == 0 ? next.next : next.prev;
    }
}
