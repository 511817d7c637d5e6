/*
 * Binds the trip illustration screen to a TripStateIllustrationViewModel. One LiveData of
 * IllustrationData feeds the picture, its alpha, the two texts and the button's visibility. A
 * change to that value, or a full invalidation, runs the whole pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.ui.trip.TripStateIllustrationViewModel;
import trip.IllustrationData;

/**
 * The trip illustration screen (fragment_trip_state_illustration): picture, title, message and
 * action button from viewModel.illustration (local field 0, dirty bit 1; 2 is a full rebind).
 */
public final class TripStateIllustrationBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView illustrationImage;
    public final TextView titleText;
    public final TextView messageText;
    public final Button actionButton;
    public TripStateIllustrationViewModel viewModel;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with the full bit 2.
     */
    public long mDirtyFlags = -1L;

    public TripStateIllustrationBinding(View root) {
        // Five slots: the root LinearLayout and the four views held in fields.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private TripStateIllustrationBinding(View root, Object[] views) {
        super(null, root, 1);
        this.illustrationImage = (ImageView) views[1];
        this.titleText = (TextView) views[2];
        this.messageText = (TextView) views[3];
        this.actionButton = (Button) views[4];
        ((LinearLayout) views[0]).setTag(null);
        for (int i = 1; i < 5; i++) {
            ((View) views[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != no.talrebex.jalritia.BR.viewModel) {
            return false;
        }
        this.viewModel = (TripStateIllustrationViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the illustration LiveData (slot 0) is handled, and only for a whole-value change.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 3 is bit 1 (the LiveData changed) plus bit 2 (full rebind); with neither bit set, the
        // pass does nothing.
        if ((flags & 3L) == 0) {
            return;
        }
        TripStateIllustrationViewModel model = this.viewModel;
        androidx.lifecycle.MutableLiveData data = model != null ? model.illustration : null;
        // With no model, null is registered, which drops any earlier observer.
        updateLiveDataRegistration(0, data);
        IllustrationData illustration = data != null ? (IllustrationData) data.getValue() : null;
        // With no illustration the pass stops, and the views keep what they last showed.
        if (illustration == null) {
            return;
        }
        // A zero id leaves the current picture; the alpha, texts and button are still updated.
        if (illustration.getImageResId() != 0) {
            BindingAdapters.setImageResource(this.illustrationImage, illustration.getImageResId());
        }
        this.illustrationImage.setImageAlpha(illustration.getImageAlpha());
        this.titleText.setText(illustration.getTitle());
        this.messageText.setText(illustration.getMessage());
        BindingAdapters.setVisible(this.actionButton, illustration.getActionVisible());
    }
}
