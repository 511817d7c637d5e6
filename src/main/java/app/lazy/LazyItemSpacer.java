/*
 * Separator holder whose only state is a MarkerType built from 0 and byte 0.
 */
package app.lazy;

import compose.MarkerType;

public final class LazyItemSpacer implements SeparatorViewHolder {

  public final MarkerType defaults;

  public LazyItemSpacer() {
    this.defaults = new MarkerType(0, (byte) 0);
  }
}
