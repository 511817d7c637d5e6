/*
 * Builds a table indexed by UserDeletionRequestSource ordinal that labels USER as 1 and
 * ADMINISTRATOR as 2, with 0 for any other source. It is filled once when the class initializes.
 */
package app.enummap;

import app.data.entities.DeletionCode;

import no.talrebex.jalritia.model.UserDeletionRequestSource;

public abstract class UserDeletionSourceSwitchMap {

  public static final int[] $SwitchMap$no$talrebex$jalritia$model$UserDeletionRequestSource;

  static {
    $SwitchMap$no$talrebex$jalritia$model$UserDeletionRequestSource = new int[UserDeletionRequestSource.values().length];
    try {
      $SwitchMap$no$talrebex$jalritia$model$UserDeletionRequestSource[UserDeletionRequestSource.USER
          .ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$UserDeletionRequestSource[UserDeletionRequestSource.ADMINISTRATOR
          .ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    // Case labels for the app-side enum; filled but never stored.
    int[] deletionCodeCases = new int[DeletionCode.values().length];
    // DeletionCode needs at least three constants for indexes 1 and 2, or class initialization
    // fails with an uncaught ArrayIndexOutOfBoundsException.
    try {
      deletionCodeCases[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      DeletionCode unknown = DeletionCode.UNKNOWN;
      deletionCodeCases[2] = 2;
    } catch (NoSuchFieldError ignored) {}
  }
}
