/*
 * Builds a table indexed by PriceMatrixItemType ordinal that gives UNLOCK the label 1 and PERIOD
 * the label 2, with 0 for any other constant. It is filled once when the class initializes.
 */
package app.enummap;

import app.data.entities.PriceItemCode;

import no.talrebex.jalritia.model.PriceMatrixItemType;

public abstract class PriceMatrixItemTypeSwitchMap {

  public static final int[] $SwitchMap$no$talrebex$jalritia$model$PriceMatrixItemType;

  static {
    $SwitchMap$no$talrebex$jalritia$model$PriceMatrixItemType = new int[PriceMatrixItemType.values().length];
    try {
      $SwitchMap$no$talrebex$jalritia$model$PriceMatrixItemType[PriceMatrixItemType.UNLOCK
          .ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$PriceMatrixItemType[PriceMatrixItemType.PERIOD
          .ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    // Case labels for the app-side enum; filled but never stored.
    int[] priceItemCodeCases = new int[PriceItemCode.values().length];
    // Indexes 1 and 2 require PriceItemCode to have at least three constants, or class
    // initialization fails.
    try {
      priceItemCodeCases[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      PriceItemCode unknown = PriceItemCode.UNKNOWN;
      priceItemCodeCases[2] = 2;
    } catch (NoSuchFieldError ignored) {}
  }
}
