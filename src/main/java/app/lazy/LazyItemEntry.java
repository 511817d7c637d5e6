/*
 * Keyed lazy item that carries a content callback and a composable scope lambda. After
 * construction the placeholder is null and no custom key is ever set.
 */
package app.lazy;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt$GifGrid$1$2$invoke$$inlined$itemsIndexed$default$2;

import callbacks.ClickFunction;
import callbacks.ComposableContent;

import composables.ComposableLambda;

import compose.KeyedItem;

public final class LazyItemEntry implements KeyedItem {

    public final ClickFunction itemContent;

    public final ComposableContent itemScope;

    public final ClickFunction placeholder;

    public final ClickFunction customKey = null;

    public LazyItemEntry(GifGridKt$GifGrid$1$2$invoke$$inlined$itemsIndexed$default$2 itemContent, ComposableLambda itemScope) {
        this.itemContent = itemContent;
        this.placeholder = null;
        this.itemScope = itemScope;
    }

    /**
     * customKey is final and initialised to null, so callers always get null here.
     */
    @Override
    public ClickFunction getKey() {
        return customKey;
    }

    @Override
    public ClickFunction getContent() {
        return this.itemContent;
    }
}
