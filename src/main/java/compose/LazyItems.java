/*
 * Describes an indexed item source: its count, item and key per index, a map, and rendering of one
 * item.
 */
package compose;

import runtime.Renderer;

import java.util.Map;

public interface LazyItems {
    Object getItemAt(int i);

    int getItemCount();

    Map getItemMap();

    Object getKeyAt(int i);

    void renderItem(int i, Renderer renderer, int flags);
}
