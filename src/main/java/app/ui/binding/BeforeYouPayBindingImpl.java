/*
 * Pushes two view models' LiveData values into the before-you-pay views and wires the screen's
 * clicks, checkboxes and text input back to them. Setters, observed-value changes and
 * invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and runs just the blocks whose masks they hit. Each block re-registers its
 * LiveData in its slot, so replacing a view model moves the observers. Both view models are read
 * once into locals, so one pass works on a single pair.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.jalritia.BindingAdapters;
import include.IncludedLayoutBinding;
import no.talrebex.jalritia.R;
import no.talrebex.jalritia.model.Product;
import no.talrebex.jalritia.ui.purchase.BeforeYouPayViewModel;
import no.talrebex.jalritia.ui.purchase.PurchasePartnerViewModel;

/**
 * Binds the before-you-pay screen. Slots and dirty bits: 0 viewModel.isLoading 0x1,
 * 1 viewModel.isTermsAccepted 0x2, 2 viewModel.product 0x4, 3 partnerViewModel.isSubmitting 0x8,
 * 4 partnerViewModel.isTermsAccepted 0x10, 5 partnerViewModel.product 0x20; 0x40 viewModel set,
 * 0x80 partnerViewModel set, 0x100 full rebind.
 */
public final class BeforeYouPayBindingImpl extends BeforeYouPayBinding {
    /**
     * Views found by id rather than by tag; the view with id payment_input_layout lands at binding
     * index 14, the included layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built once per binding and attached only on a full rebind; the second argument, 0 or 1,
     * tells the two instances apart.
     */
    public final CheckedChangeListener agreeCheckBoxChecked = new CheckedChangeListener(this, 0);
    public final CheckedChangeListener termsCheckBoxChecked = new CheckedChangeListener(this, 1);
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-rebind bit 0x100.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.payment_input_layout, 14);
    }

    public BeforeYouPayBindingImpl(View root) {
        // mapBindings walks the root's tree and fills a 21-entry array: tagged views by their tag
        // index, plus the id-mapped view at 14.
        this(root, ViewDataBinding.mapBindings(null, root, 21, null, sViewsWithIds));
    }

    private BeforeYouPayBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (TextView) bindings[2], (Toolbar) bindings[3],
                (ProgressBar) bindings[4], (Button) bindings[5], (CheckBox) bindings[6], (Button) bindings[7],
                (ImageView) bindings[8], (TextInputEditText) bindings[9], (TextInputLayout) bindings[10],
                (ProgressBar) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[13],
                bindings[14] != null ? IncludedLayoutBinding.bind((View) bindings[14]) : null,
                (LinearLayout) bindings[15], (ImageView) bindings[16], (CheckBox) bindings[17],
                (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20]);
        ((LinearLayout) bindings[0]).setTag(null);
        for (int i = 1; i < bindings.length; i++) {
            // The tags only served mapBindings and are cleared once the views are held; index 14,
            // already handed to IncludedLayoutBinding.bind, and any entry that is not a View are
            // left alone.
            if (i != 14 && bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        setRootTag(root);
        // 0x100 is part of every mask in executeBindings, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void setViewModel(BeforeYouPayViewModel viewModel) {
        // The field is written before the bit is set, so the pass that 0x40 triggers reads the new
        // model; 0x40 reruns the blocks with masks 0x143, 0x144 and 0x140.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setPartnerViewModel(PurchasePartnerViewModel partnerViewModel) {
        // 0x80 reruns the three partner blocks, masks 0x188, 0x190 and 0x1a0.
        this.partnerViewModel = partnerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so a change that arrives while views are
        // being set raises fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BeforeYouPayViewModel model = viewModel;
        PurchasePartnerViewModel partner = partnerViewModel;
        boolean loading = false;
        boolean termsAccepted = false;
        Product product = null;
        // 0x143 is 0x100 | 0x40 | 0x2 | 0x1. For example, when isTermsAccepted changes,
        // onFieldChange(1) raises 0x2, and this block re-reads both flags: Pay is enabled only
        // when terms are true and loading is false.
        if ((dirtyFlags & 0x143L) != 0L) {
            LiveData<Boolean> isLoading = model != null ? model.isLoading() : null;
            updateLiveDataRegistration(0, isLoading);
            // safeUnbox turns a missing model, a missing LiveData or a null value into false.
            loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            LiveData<Boolean> isTermsAccepted = model != null ? model.isTermsAccepted : null;
            updateLiveDataRegistration(1, isTermsAccepted);
            termsAccepted = ViewDataBinding.safeUnbox(isTermsAccepted != null ? isTermsAccepted.getValue() : null);
            BindingAdapters.setVisible(this.progressBar, loading);
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, termsAccepted);
            // Paying needs the terms accepted and nothing loading.
            this.payButton.setEnabled(termsAccepted && !loading);
        }
        // 0x144: only a product change, a new viewModel or a full rebind redraws the title and
        // subtitle; with no product both get null text.
        if ((dirtyFlags & 0x144L) != 0L) {
            LiveData<Product> productData = model != null ? model.getProduct() : null;
            updateLiveDataRegistration(2, productData);
            product = productData != null ? productData.getValue() : null;
            TextViewBindingAdapter.setText(this.titleText, product != null ? product.getName() : null);
            TextViewBindingAdapter.setText(this.subtitleText, product != null ? product.getDescription() : null);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            LiveData<Boolean> isSubmitting = partner != null ? partner.isSubmitting() : null;
            updateLiveDataRegistration(3, isSubmitting);
            BindingAdapters.setVisible(this.loadingBar,
                    ViewDataBinding.safeUnbox(isSubmitting != null ? isSubmitting.getValue() : null));
        }
        // 0x190: the partner's own terms flag drives termsCheckBox, separately from the agree box
        // above.
        if ((dirtyFlags & 0x190L) != 0L) {
            LiveData<Boolean> partnerTerms = partner != null ? partner.isTermsAccepted : null;
            updateLiveDataRegistration(4, partnerTerms);
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox,
                    ViewDataBinding.safeUnbox(partnerTerms != null ? partnerTerms.getValue() : null));
        }
        // 0x1a0: partner product, partnerViewModel set or full rebind. The include's visibility is
        // copied from partnerContainer after that is set, so the two match whenever the include
        // exists.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            LiveData<Product> partnerProduct = partner != null ? partner.getProduct() : null;
            updateLiveDataRegistration(5, partnerProduct);
            // The partner block shows only for a partner's product: one with a first partner.
            BindingAdapters.setVisible(this.partnerContainer,
                    partnerProduct != null && app.onboarding.redeem.SubscriptionOrderMapper.firstPartnerId.invoke(partnerProduct.getValue()) != null);
            // The partner's inputs and their button belong to the same block.
            if (this.innerBinding != null) BindingAdapters.setVisible(this.innerBinding.root, this.partnerContainer.getVisibility() == View.VISIBLE);
        }
        // Paying, and the discount code's text and button, go to the view model set.
        if ((dirtyFlags & 0x140L) != 0L && model != null) {
            this.payButton.setOnClickListener(v -> model.pay());
            this.secondaryButton.setOnClickListener(v -> model.toggleDiscountCode());
            // The lambda is the after-change hook, so after each edit the whole text is written to
            // discountCode; the other hooks stay null.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null,
                    text -> model.getDiscountCode().setValue(text.toString()), null);
        }
        // The checkbox listeners depend on no observed value, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x100L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, agreeCheckBoxChecked);
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, termsCheckBoxChecked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both view models arrive through their typed setters; no variable id is accepted here.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter,
            // field change or invalidateAll.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x100 alone hits every mask, so other pending bits would
            // add nothing.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes, field id 0, from slots 0 to 5 count; anything else returns
        // false and leaves the bits unchanged.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
            return false;
        }
        synchronized (this) {
            // Slot to bit: slot 5, the partner product, gives 1 << 5 = 0x20. Returning true lets
            // the base class schedule the rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
