package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.jalritia.BindingAdapters;

/**
 * The price sections of one vehicle category (view_vehicle_category_pricing_details, a merge of
 * four roots). VehiclePricingView sets the values and their dirty bits itself: 0x1 vehicleName,
 * 0x2 reservationSectionVisible, 0x4 vehicleCategoryIcon, 0x8 tripSectionVisible; 0x10 is a full
 * rebind. The price lines are added to reservationPriceLines and tripPriceLines by the view.
 */
public final class PriceMatrixBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView vehicleCategoryIconView;
    public final TextView vehicleNameText;
    public final LinearLayout reservationPriceLines;
    public final LinearLayout tripPriceLines;
    public int vehicleCategoryIcon;
    public String vehicleName;
    public boolean reservationSectionVisible;
    public boolean tripSectionVisible;
    public long dirtyFlags = -1L;

    public PriceMatrixBinding(View[] roots) {
        this(roots, mapBindings(null, roots, 4, null, null));
    }

    private PriceMatrixBinding(View[] roots, Object[] views) {
        super(null, roots[0], 0);
        this.vehicleCategoryIconView = (ImageView) views[0];
        this.vehicleNameText = (TextView) views[1];
        this.reservationPriceLines = (LinearLayout) views[2];
        this.tripPriceLines = (LinearLayout) views[3];
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        setRootTag(roots);
        invalidateAll();
    }

    /** Public so that VehiclePricingView can ask for a rebind after setting a value. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 17L) != 0) {
            this.vehicleNameText.setText(this.vehicleName);
        }
        if ((flags & 18L) != 0) {
            BindingAdapters.setVisible(this.reservationPriceLines, this.reservationSectionVisible);
        }
        if ((flags & 20L) != 0 && this.vehicleCategoryIcon != 0) {
            BindingAdapters.setImageResource(this.vehicleCategoryIconView, this.vehicleCategoryIcon);
        }
        // tripSectionVisible is the trip label's flag, set only beside a reservation section: without
        // one the trip prices are the only prices, and they show all the same.
        if ((flags & 26L) != 0) {
            BindingAdapters.setVisible(this.tripPriceLines, this.tripSectionVisible || !this.reservationSectionVisible);
        }
    }
}
