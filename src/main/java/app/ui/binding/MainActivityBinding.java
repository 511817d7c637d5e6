/*
 * Base data binding for the main activity's layout. It holds the drawer, the app bar's included
 * switches binding, the toolbar title and the navigation host container, plus a public viewModel
 * field that the generated subclass reads when it rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import no.talrebex.jalritia.ui.main.MainViewModel;

/**
 * Base binding for the main activity. The 1 passed to super agrees with the single field id (0)
 * that MainActivityBindingImpl.onFieldChange() accepts.
 */
public abstract class MainActivityBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID;
    /**
     * A plain field with no setter logic, so assigning it does not mark the binding dirty.
     */
    public MainViewModel viewModel;
    public final DrawerSwitchesBinding appBarContainer;
    public final DrawerLayout drawerLayout;
    public final TextView toolbarTitle;
    public final FragmentContainerView navHostContainer;

    static {
        NO_ID = 0;
    }

    public MainActivityBinding(Object obj, View root, DrawerSwitchesBinding appBarContainerVar, DrawerLayout drawerLayoutVar, TextView toolbarTitleVar, FragmentContainerView navHostContainerVar) {
        super(obj, root, 1);
        this.appBarContainer = appBarContainerVar;
        this.drawerLayout = drawerLayoutVar;
        this.toolbarTitle = toolbarTitleVar;
        this.navHostContainer = navHostContainerVar;
    }
}
