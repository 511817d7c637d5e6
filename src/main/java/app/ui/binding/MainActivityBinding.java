package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import no.talrebex.jalritia.ui.main.MainViewModel;

/**
 * Base binding for the main activity. The 1 passed to super agrees with the single field id (0)
 * that MainActivityBindingImpl.m() accepts.
 */
public abstract class MainActivityBinding extends androidx.databinding.i_2 {
    public static final int NO_ID;
    public MainViewModel viewModel;
    public final androidx.emoji2.text.s_2 appBarContainer;
    public final DrawerLayout drawerLayout;
    public final TextView toolbarTitle;
    public final FragmentContainerView navHostContainer;

    static {
        NO_ID = 0;
    }

    public MainActivityBinding(Object obj, View root, androidx.emoji2.text.s_2 appBarContainerVar, DrawerLayout drawerLayoutVar, TextView toolbarTitleVar, FragmentContainerView navHostContainerVar) {
        super(root, 1, obj);
        this.appBarContainer = appBarContainerVar;
        this.drawerLayout = drawerLayoutVar;
        this.toolbarTitle = toolbarTitleVar;
        this.navHostContainer = navHostContainerVar;
    }
}
