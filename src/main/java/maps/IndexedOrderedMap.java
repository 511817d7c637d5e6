package maps;

import java.util.HashMap;

/**
 * An ordered map that maintains insertion order and looks up entries by key
 * in O(1) average time.
 *
 * <p>This map extends {@link LinkedEntryMap}, inheriting its doubly linked-list structure
 * and iterator support, while adding a {@link HashMap} for direct key-based access.
 * It overrides {@link #put(Object, Object)} and {@link #remove(Object)} to maintain
 * the index in sync with the linked list.
 *
 * <p>Iterators on this map remain consistent even when the underlying structure changes,
 * thanks to the inherited {@link ModificationListener} mechanism from {@link LinkedEntryMap}.
 */
public final class IndexedOrderedMap extends LinkedEntryMap {
    /** Maps keys to their corresponding {@link MapNode} objects in this map. */
    public final HashMap index;

    /**
     * Constructs an empty {@code IndexedOrderedMap} with no entries.
     */
    public IndexedOrderedMap() {
        // The index is empty here and must stay in step with the linked list: every node in the
        // list has exactly one index entry under its key.
        super();
        index = new HashMap();
    }

    /**
     * Searches for a {@link MapNode} associated with the given key.
     * <p>This implementation performs an O(1) average-time lookup using the internal index map.
     *
     * @param key the key to search for
     * @return the matching {@link MapNode}, or {@code null} if no such key exists
     */
    @Override
    public final MapNode findEntry(Object key) {
        // Reads only the index, so a node that is linked but not indexed is invisible to lookups
        // and to the inherited remove.
        return (MapNode) index.get(key);
    }

    /**
     * Adds a key-value pair to this map. If the key already exists, the existing
     * value is returned without modification. If the key is new, it is inserted
     * at the end of the list and added to the internal index for fast lookup.
     *
     * @param key   key with which the specified value is to be associated
     * @param value value to be associated with the specified key
     * @return the old value associated with the key, or {@code null} if there was none
     */
    @Override
    public final Object put(Object key, Object value) {
        // An existing key keeps its old value; unlike Map.put, the new value is discarded and the
        // old one returned.
        MapNode entry = findEntry(key);
        if (entry != null) {
            return entry.value;
        }
        HashMap index = this.index;
        MapNode node = new MapNode(key, value);
        // New nodes always go to the tail, so iteration follows first insertion order.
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
        // Indexed only after linking; a duplicate key never reaches this line because of the early
        // return above.
        index.put(key, node);
        return null;
    }

    /**
     * Removes the mapping for a key from this map if it is present.
     * The removed entry is also removed from the internal index.
     *
     * @param key key whose mapping is to be removed from the map
     * @return the previous value associated with the key, or {@code null} if there was none
     */
    @Override
    public final Object remove(Object key) {
        Object value = super.remove(key);
        // Must follow super.remove: the superclass finds the node through the overridden
        // findEntry, which reads this index. Removing the key first would leave the node linked
        // and size unchanged.
        index.remove(key);
        return value;
    }
}
