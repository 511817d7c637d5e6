package app.talvevex.sharedaypass;

/**
 * Empty interface; the day pass share dialog's component is cast to it during injection.
 */
public interface DayPassDialogInjector {
}
