/*
 * Contract for sources that expose their items as a raw list plus an item count.
 */
package app.lazy;

import java.util.List;

public interface ItemProvider {
    List getItems();
    int getCount();
}
