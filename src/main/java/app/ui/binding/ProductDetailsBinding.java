/*
 * Base binding for a product details layout: it holds the layout, the toolbar and three text
 * views, plus a public ProductDetailsViewModel field that the constructor leaves null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import no.talrebex.jalritia.ui.purchase.ProductDetailsViewModel;

public abstract class ProductDetailsBinding extends androidx.databinding.ViewDataBinding {

    public static final int BINDING_VERSION = 0;
    public final LinearLayout layout;
    public final TextView descriptionView;
    public final TextView priceView;
    public final Toolbar toolbar;
    public final TextView titleView;
    // The mapper's names for the price and description views.
    public final TextView nameText;
    public final TextView subtitleText;
    public ProductDetailsViewModel viewModel;

    public ProductDetailsBinding(final Object o, final View view, final LinearLayout layout, final Toolbar toolbar, final TextView titleView, final TextView priceView, final TextView descriptionView) {
        // One local field slot, index 0, is reserved for the observed view state.
        super(o, view, 1);
        this.layout = layout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.priceView = priceView;
        this.descriptionView = descriptionView;
        // nameText and subtitleText are the same objects as priceView and descriptionView, so a
        // change made through either name affects one view.
        this.nameText = priceView;
        this.subtitleText = descriptionView;
    }
}
