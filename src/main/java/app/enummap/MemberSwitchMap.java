/*
 * Builds three lookup tables that turn each constant of the member gender, penalty status and
 * subscription status model enums into a fixed integer label, so a label does not depend on the
 * enum's declaration order. The public arrays are indexed by ordinal(). The static initializer
 * fills them once when the class is first used, and they are only read after that.
 */
package app.enummap;

import app.data.entities.GenderCode;
import app.data.entities.PenaltyCode;
import app.data.entities.SubscriptionCode;

import no.talrebex.jalritia.model.MemberGender;
import no.talrebex.jalritia.model.PenaltyStatus;
import no.talrebex.jalritia.model.SubscriptionStatus;

public abstract class MemberSwitchMap {

  /**
   * MALE maps to 1, FEMALE to 2 and OTHER to 3, and any other constant keeps 0; for example, if
   * FEMALE has ordinal 0, slot 0 holds 2.
   */
  public static final int[] $SwitchMap$no$talrebex$jalritia$model$MemberGender;

  public static final int[] $SwitchMap$no$talrebex$jalritia$model$PenaltyStatus;

  public static final int[] $SwitchMap$no$talrebex$jalritia$model$SubscriptionStatus;

  static {
    // Sized from values().length, so every ordinal of the enum as loaded at run time has a slot.
    $SwitchMap$no$talrebex$jalritia$model$MemberGender = new int[MemberGender.values().length];
    // Each write has its own try, so a constant missing at run time raises NoSuchFieldError for
    // that entry alone; its slot stays 0 and the remaining entries are still filled.
    try {
      $SwitchMap$no$talrebex$jalritia$model$MemberGender[MemberGender.MALE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$MemberGender[MemberGender.FEMALE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$MemberGender[MemberGender.OTHER.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$no$talrebex$jalritia$model$PenaltyStatus = new int[PenaltyStatus.values().length];
    try {
      $SwitchMap$no$talrebex$jalritia$model$PenaltyStatus[PenaltyStatus.NO_PENALTIES.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$PenaltyStatus[PenaltyStatus.WARNING.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$PenaltyStatus[PenaltyStatus.SEVERE_WARNING.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$PenaltyStatus[PenaltyStatus.BLOCKED.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$no$talrebex$jalritia$model$SubscriptionStatus = new int[SubscriptionStatus.values().length];
    try {
      $SwitchMap$no$talrebex$jalritia$model$SubscriptionStatus[SubscriptionStatus.PENDING.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$SubscriptionStatus[SubscriptionStatus.ACTIVATED.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      $SwitchMap$no$talrebex$jalritia$model$SubscriptionStatus[SubscriptionStatus.DISABLED.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    // Case labels for the app-side enums; filled but never stored.
    int[] genderCodeCases = new int[GenderCode.values().length];
    // Fixed indexes up to 3 need GenderCode to have at least four constants. A shorter enum throws
    // ArrayIndexOutOfBoundsException, which the catch does not handle, so class initialization
    // fails.
    try {
      genderCodeCases[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      // Only the UNKNOWN read can raise NoSuchFieldError in this block; if it does, the write
      // below is skipped.
      GenderCode unknown = GenderCode.UNKNOWN;
      genderCodeCases[2] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      GenderCode unknown = GenderCode.UNKNOWN;
      genderCodeCases[3] = 3;
    } catch (NoSuchFieldError ignored) {}
    // PenaltyCode likewise needs at least four constants for indexes 0 to 3.
    int[] penaltyCodeCases = new int[PenaltyCode.values().length];
    try {
      penaltyCodeCases[0] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      PenaltyCode none = PenaltyCode.NONE;
      penaltyCodeCases[1] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      PenaltyCode none = PenaltyCode.NONE;
      penaltyCodeCases[2] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      PenaltyCode none = PenaltyCode.NONE;
      penaltyCodeCases[3] = 4;
    } catch (NoSuchFieldError ignored) {}
    // SubscriptionCode also needs at least four constants.
    int[] subscriptionCodeCases = new int[SubscriptionCode.values().length];
    try {
      subscriptionCodeCases[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      SubscriptionCode unknown = SubscriptionCode.UNKNOWN;
      subscriptionCodeCases[2] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      SubscriptionCode unknown = SubscriptionCode.UNKNOWN;
      subscriptionCodeCases[3] = 3;
    } catch (NoSuchFieldError ignored) {}
  }
}
