/*
 * Lazy item source that also supplies a span lookup for its items.
 */
package app.lazy;

import compose.LazyItems;

import spans.SpanLookup;

public interface ItemSpanProvider extends LazyItems {
  SpanLookup getSpanProvider();
}
