/*
 * Base binding for the products screen layout, holding its toolbar, list, buy button and header
 * block, plus a public viewModel field that the generated subclass reads when it rebinds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import no.talrebex.jalritia.ui.purchase.ProductsViewModel;
import androidx.databinding.DataBindingUtil;
import no.talrebex.jalritia.R;

public abstract class ProductsFragmentBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID;
    public ProductsViewModel viewModel;
    public final Button buyButton;
    public final LinearLayout productContainer;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    // The mapper's names for the header and its text.
    public final LinearLayout headerLayout;
    public final TextView headerText;

    static {
        NO_ID = 0;
    }

    public ProductsFragmentBinding(Object obj, View root, Button buyButtonVar, LinearLayout productContainerVar, Toolbar toolbarVar, RecyclerView recyclerViewVar, TextView titleViewVar) {
        // The 1 reserves one observed field slot, which the subclass uses for the fee warning
        // LiveData.
        super(obj, root, 1);
        this.buyButton = buyButtonVar;
        this.productContainer = productContainerVar;
        this.toolbar = toolbarVar;
        this.recyclerView = recyclerViewVar;
        this.titleView = titleViewVar;
        // headerLayout and headerText are the same objects as productContainer and titleView, so
        // either name reaches the same view.
        this.headerLayout = productContainerVar;
        this.headerText = titleViewVar;
    }

    /**
     * Inflates fragment_products through DataBindingUtil, which creates the matching generated
     * binding; attachToRoot is passed through unchanged.
     */
    public static ProductsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_products, root, attachToRoot);
    }
}
