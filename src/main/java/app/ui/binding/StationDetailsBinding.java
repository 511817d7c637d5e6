/*
 * Declares the views of a station details screen as public final fields, plus a view model field,
 * for a data binding subclass to bind. The constructor hands the root view and binding component
 * to the base class and stores each of the sixteen views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import no.talrebex.jalritia.ui.station.detail.StationDetailsViewModel;

public abstract class StationDetailsBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final TextView nameText;
    public final LinearLayout row1;
    public final TextView addressText;
    public final View divider1;
    public final Button favoriteButton;
    public final LinearLayout row2;
    public final TextView bikesText;
    public final LinearLayout row3;
    public final TextView docksText;
    public final TextView capacityText;
    public final TextView statusText;
    public final View divider2;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Not final and not set by the constructor, so it stays null until a caller assigns it. This
     * class sets no dirty bit when the field changes.
     */
    public StationDetailsViewModel viewModel;

    static {
        NONE = 0;
    }

    /**
     * Each view argument is stored unchanged in the field of the same name, in the order passed.
     * No argument is checked for null.
     */
    public StationDetailsBinding(Object bindingComponent, View root, TextView nameText, LinearLayout row1,
                                 TextView addressText, View divider1, Button favoriteButton, LinearLayout row2,
                                 TextView bikesText, LinearLayout row3, TextView docksText, TextView capacityText,
                                 TextView statusText, View divider2, RecyclerView recyclerView, ImageView imageView,
                                 TextView titleText, TextView subtitleText) {
        // Nine observed fields, so the implementing class's onFieldChange() must accept local field ids 0..8.
        super(bindingComponent, root, 9);
        this.nameText = nameText;
        this.row1 = row1;
        this.addressText = addressText;
        this.divider1 = divider1;
        this.favoriteButton = favoriteButton;
        this.row2 = row2;
        this.bikesText = bikesText;
        this.row3 = row3;
        this.docksText = docksText;
        this.capacityText = capacityText;
        this.statusText = statusText;
        this.divider2 = divider2;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
