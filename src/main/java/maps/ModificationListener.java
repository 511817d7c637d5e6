package maps;

/**
 * Told by LinkedEntryMap.remove about a node before it is unlinked.
 */
public interface ModificationListener {
    void onNodeRemoved(MapNode node);
}
