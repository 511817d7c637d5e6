/*
 * Keeps entries in a doubly linked list of MapNode in insertion order and finds keys by a linear
 * scan in findEntry. put appends at the tail. remove unlinks a node, but first notifies every
 * iterator still held in activeIterators. equals, hashCode and toString all walk the list through
 * iterator(), which registers each iterator it creates.
 */
package maps;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * An insertion-ordered linked map whose live iterators are notified of removed entries.
 */
public class LinkedEntryMap implements Iterable {
    /**
     * Used as a weak set: keys are iterators from iterator(), so dropped iterators disappear, and
     * the values are only ever Boolean.FALSE.
     */
    public final WeakHashMap activeIterators = new WeakHashMap();
    public int size = 0;
    public MapNode head;
    public MapNode tail;

    /**
     * O(n) scan from head calling equals on each stored key; with keys a, b, c and argument "b" it
     * stops at the second node, and it returns null on no match or an empty list.
     */
    public MapNode findEntry(Object key) {
        MapNode current = this.head;
        while (current != null && !current.key.equals(key)) {
            current = current.next;
        }
        return current;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap other = (LinkedEntryMap) obj;
        if (size != other.size) {
            return false;
        }

        Iterator entries1 = iterator();
        Iterator entries2 = other.iterator();

        // Both iterators advance in step, so maps with the same entries in a different order are
        // unequal.
        while (entries1.hasNext() && entries2.hasNext()) {
            Map.Entry e1 = (Map.Entry) entries1.next();
            Object e2 = entries2.next();
            if (!(e1 == null ? e2 == null : e1.equals(e2))) {
                return false;
            }
        }

        return !(entries1.hasNext() || entries2.hasNext());
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            // A sum of entry hashes gives the same result whatever the entry order.
            hash += ((Map.Entry) it.next()).hashCode();
        }
        return hash;
    }

    @Override
    public final Iterator iterator() {
        EntryIterator it = new EntryIterator(this.head, this.tail, 0);
        activeIterators.put(it, Boolean.FALSE);

        return it;
    }

    public Object put(Object key, Object value) {
        MapNode entry = findEntry(key);
        // An existing key keeps its stored value, and the new value is discarded.
        if (entry != null) {
            return entry.value;
        }

        MapNode node = new MapNode(key, value);
        size++;
        MapNode last = tail;
        if (last == null) {
            head = node;
            tail = node;
        } else {
            last.next = node;
            node.prev = last;
            tail = node;
        }

        return null;
    }

    public Object remove(Object key) {
        MapNode nodeToRemove = findEntry(key);
        if (nodeToRemove == null) {
            return null;
        }
        this.size--;

        // Listeners are told before unlinking, so they still see the node's prev and next links.
        if (!activeIterators.isEmpty()) {
            Iterator listeners = activeIterators.keySet().iterator();
            while (listeners.hasNext()) {
                ModificationListener it = (ModificationListener) listeners.next();
                it.onNodeRemoved(nodeToRemove);
            }
        }

        MapNode prev = nodeToRemove.prev;
        if (prev != null) {
            prev.next = nodeToRemove.next;
        } else {
            head = nodeToRemove.next;
        }

        MapNode next = nodeToRemove.next;
        if (next != null) {
            next.prev = prev;
        } else {
            tail = prev;
        }

        nodeToRemove.next = null;
        nodeToRemove.prev = null;

        return nodeToRemove.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
