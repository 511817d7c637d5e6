/*
 * Binds a subscription card's four text views to a CurrentSubscriptionViewModel held in vm, whose
 * user LiveData is the one observed value. Any change to that value sets the single dirty bit
 * through onFieldChange. executeBindings then re-registers the LiveData and rewrites every view
 * from the model's text methods, showing the renewal button only when it has a label.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import no.talrebex.jalritia.model.User;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.profile.CurrentSubscriptionViewModel;

/**
 * Holds the subscription card's views and its view model: the rider's pass, its validity, its
 * renewal and the renewal button, from vm.user (slot 0).
 */
public final class SubscriptionCardBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the mapped array; slot 0 is the root, which has no id here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView renewalCta;
    public final TextView passName;
    public final TextView passValidTo;
    public final TextView renewalStatus;
    public CurrentSubscriptionViewModel vm;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.renewal_cta, 1);
        sViewsWithIds.put(R.id.pass_name, 2);
        sViewsWithIds.put(R.id.pass_valid_to, 3);
        sViewsWithIds.put(R.id.renewal_status, 4);
    }

    public SubscriptionCardBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SubscriptionCardBinding(View root, Object[] bindings) {
        // One observed-field slot: the user LiveData in slot 0.
        super(null, root, 1);
        this.renewalCta = (TextView) bindings[1];
        this.passName = (TextView) bindings[2];
        this.passValidTo = (TextView) bindings[3];
        this.renewalStatus = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates fragment_subscription_card through the data binding mapper. */
    public static SubscriptionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_card, root, attachToRoot);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Every pass rewrites all views, so the mask is cleared and never read.
            this.mDirtyFlags = 0L;
        }
        CurrentSubscriptionViewModel model = vm;
        LiveData<User> user = model != null ? model.getUser() : null;
        // Registering before the null check means a missing model replaces any earlier
        // registration with null, which drops the old observer.
        updateLiveDataRegistration(0, user);
        if (model == null) {
            return;
        }
        User value = user.getValue();
        // Each text comes from the model given the current user value, which may be null before
        // the LiveData holds one.
        TextViewBindingAdapter.setText(passName, model.passName(value));
        TextViewBindingAdapter.setText(passValidTo, model.passValidity(value));
        TextViewBindingAdapter.setText(renewalStatus, model.renewalStatus(value));
        String cta = model.renewalCtaText(value);
        TextViewBindingAdapter.setText(renewalCta, cta);
        // A null label hides the button and frees its space; any label shows it.
        renewalCta.setVisibility(cta == null ? View.GONE : View.VISIBLE);
        // The listener holds the model used for this pass; the next pass replaces it.
        renewalCta.setOnClickListener(v -> model.onRenewalClicked());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is zero until the constructor calls this; from then until the first pass,
            // this bit makes hasPendingBindings true.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }
}
