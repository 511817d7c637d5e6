/*
 * Builds two tables indexed by ordinal. ProductType maps ABSOLUTE to 1 and RELATIVE to 2, and
 * ProductRenewalOptMethod maps IN, OUT, FORCED and DISABLED to 1 through 4. Unlisted constants
 * keep 0. Both tables are filled once in the static initializer and only read afterwards.
 */
package app.enummap;

import app.data.entities.ProductCode;
import app.data.entities.ProductKind;

import no.talrebex.jalritia.model.ProductRenewalOptMethod;
import no.talrebex.jalritia.model.ProductType;

public abstract class ProductSwitchMap {

  public static final int[] $SwitchMap$no$talrebex$jalritia$model$ProductType;

  public static final int[] $SwitchMap$no$talrebex$jalritia$model$ProductRenewalOptMethod;

  static {
    $SwitchMap$no$talrebex$jalritia$model$ProductType = new int[ProductType.values().length];
    try {
      $SwitchMap$no$talrebex$jalritia$model$ProductType[ProductType.ABSOLUTE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$ProductType[ProductType.RELATIVE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    // A failed lookup of one constant here leaves only that slot at 0; for instance, if FORCED is
    // absent at run time, the OUT and DISABLED entries are still written.
    $SwitchMap$no$talrebex$jalritia$model$ProductRenewalOptMethod = new int[ProductRenewalOptMethod.values().length];
    try {
      $SwitchMap$no$talrebex$jalritia$model$ProductRenewalOptMethod[ProductRenewalOptMethod.IN.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$ProductRenewalOptMethod[ProductRenewalOptMethod.OUT.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$ProductRenewalOptMethod[ProductRenewalOptMethod.FORCED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$ProductRenewalOptMethod[ProductRenewalOptMethod.DISABLED.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    // Case labels for the app-side enums; filled but never stored.
    int[] productKindCases = new int[ProductKind.values().length];
    // ProductKind needs at least three constants and ProductCode at least five for these fixed
    // indexes. With fewer, ArrayIndexOutOfBoundsException escapes the NoSuchFieldError catches and
    // class initialization fails.
    try {
      productKindCases[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      // Only the ABSOLUTE read can raise NoSuchFieldError here; when it does, index 2 stays 0.
      ProductKind absolute = ProductKind.ABSOLUTE;
      productKindCases[2] = 2;
    } catch (NoSuchFieldError ignored) {}
    int[] productCodeCases = new int[ProductCode.values().length];
    try {
      productCodeCases[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      ProductCode unknown = ProductCode.UNKNOWN;
      productCodeCases[2] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      ProductCode unknown = ProductCode.UNKNOWN;
      productCodeCases[3] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      ProductCode unknown = ProductCode.UNKNOWN;
      productCodeCases[4] = 4;
    } catch (NoSuchFieldError ignored) {}
  }
}
