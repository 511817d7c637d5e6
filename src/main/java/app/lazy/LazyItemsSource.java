/*
 * Adapts a derived state to the lazy item interfaces. Item lookups, keys, counts and the item map
 * all go to a LazyItemsProvider built from that state, while the span lookup is read from the
 * state's current value on each call.
 */
package app.lazy;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.DerivedState;
import runtime.State;

import compose.LazyItems;
import compose.LazyItemsProvider;

import spans.SpanLookup;

import java.util.Map;

public final class LazyItemsSource implements LazyItems, ItemSpanProvider {

    public final State state;
    public final LazyItemsProvider itemProvider;

    public LazyItemsSource(DerivedState state) {
        this.state = state;
        this.itemProvider = new LazyItemsProvider(state);
    }

    @Override
    public Object getItemAt(int i) {
        return itemProvider.getItemAt(i);
    }

    @Override
    public void renderItem(int item, Composer composer, int numberOfCurrency) {
        // Any Composer that is not a ComposerImpl throws ClassCastException here. The item is
        // drawn inside its own group, and only bits 1 to 3 of the last argument (mask 0xE) are
        // passed on.
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startGroup(-143578742);
        itemProvider.renderItem(item, composer2, numberOfCurrency & 0xE);
        composer2.endGroup(false);
    }

    @Override
    public Object getKeyAt(int key) {
        return itemProvider.getKeyAt(key);
    }

    @Override
    public int getItemCount() {
        return itemProvider.getItemCount();
    }

    @Override
    public Map getItemMap() {
        return itemProvider.getItemMap();
    }

    @Override
    public SpanLookup getSpanProvider() {
        // The state's current value must be a LazyStaggeredGridItemProvider, otherwise the cast
        // throws.
        return ((LazyStaggeredGridItemProvider) state.getValue()).spanLayoutProvider;
    }
}
