/*
 * Holds the header's three switch views, fixed at construction; the class finds no views itself,
 * so its builder supplies them in parameter order.
 */
package app.ui.binding;

import androidx.appcompat.widget.SwitchCompat;

/**
 * View binding of the navigation drawer's header: its three switches.
 */
public final class DrawerSwitchesBinding {
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final SwitchCompat thirdSwitch;

    public DrawerSwitchesBinding(SwitchCompat firstSwitch, SwitchCompat secondSwitch, SwitchCompat thirdSwitch) {
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
    }
}
