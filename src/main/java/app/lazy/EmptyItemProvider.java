/*
 * Shared item provider that always reports an empty list, from the Kotlin standard library, and a
 * count of zero.
 */
package app.lazy;

import java.util.List;

public final class EmptyItemProvider implements ItemProvider {

    public static final EmptyItemProvider instance = new EmptyItemProvider();

    @Override
    public List getItems() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public int getCount() {
        return 0;
    }
}
