/*
 * Exposes an item's content and key callbacks, both as ClickFunction values.
 */
package compose;

import callbacks.ClickFunction;

public interface KeyedItem {
    ClickFunction getContent();

    ClickFunction getKey();
}
