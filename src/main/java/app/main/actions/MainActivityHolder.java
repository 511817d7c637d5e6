/*
 * Holds one MainActivity reference, fixed at construction in a final field.
 */
package app.main.actions;

import no.talrebex.jalritia.ui.main.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
