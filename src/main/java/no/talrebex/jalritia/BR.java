/*
 * Fixed integer ids for data binding variables. A binding's setVariable compares the id it is
 * given against these constants to pick the variable being set.
 */
package no.talrebex.jalritia;

/** Ids of the layouts' binding variables, in name order; 0 stands for all of them. */
public class BR {
  /**
   * Zero is reserved for every variable at once, so real ids start at 1.
   */
  public static final int _all = 0;

  /**
   * Ids run consecutively in alphabetical order of the names, so adding a variable renumbers every
   * id that sorts after it.
   */
  public static final int backgroundDrawable = 1;

  public static final int cardState = 2;

  public static final int description = 3;

  public static final int drawable = 4;

  public static final int enabled = 5;

  public static final int icon = 6;

  public static final int iconDrawable = 7;

  public static final int iconTint = 8;

  public static final int mainViewModel = 9;

  public static final int mapViewModel = 10;

  public static final int melnoTixViewModel = 11;

  public static final int message = 12;

  public static final int messageVisible = 13;

  public static final int onboardingViewModel = 14;

  public static final int partnerViewModel = 15;

  public static final int primaryColor = 16;

  public static final int primaryEnabled = 17;

  public static final int primaryIconVisible = 18;

  public static final int primaryText = 19;

  public static final int secondaryColor = 20;

  public static final int secondaryEnabled = 21;

  public static final int secondaryText = 22;

  public static final int secondaryVisible = 23;

  public static final int state = 24;

  public static final int subtitle = 25;

  public static final int text = 26;

  public static final int tint = 27;

  public static final int tintList = 28;

  public static final int title = 29;

  /**
   * FragmentMelnoTixListBinding.setVariable accepts only this id and returns false for any other.
   */
  public static final int viewModel = 30;

  public static final int welcomeViewModel = 31;
}
