/*
 * A map entry that is also a doubly linked list node: key and value are fixed at construction,
 * while next and prev are left for the owning map to set and change. Equality compares key and
 * value, and the hash XORs their hashes.
 */
package maps;

import java.util.Map;

/**
 * One entry of a LinkedEntryMap, linked to its neighbours in insertion order.
 */
public final class MapNode implements Map.Entry {
    public final Object key;
    public final Object value;
    public MapNode next;
    public MapNode prev;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object value) {
        // Entries are read-only because value is final.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapNode)) {
            return false;
        }
        MapNode other = (MapNode) obj;
        // Key and value must be non-null here and in hashCode, or the call throws
        // NullPointerException; only another MapNode can compare equal.
        return key.equals(other.key) && value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return key.hashCode() ^ value.hashCode();
    }
}
