package app.ui.binding;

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
 * Holds the subscription card's views and its view model. The layout binds no view model value,
 * so a pass only clears the dirty flags.
 */
public final class SubscriptionCardBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView renewalCta;
    public CurrentSubscriptionViewModel vm;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.renewal_cta, 1);
    }

    public SubscriptionCardBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private SubscriptionCardBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.renewalCta = (TextView) bindings[1];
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
            this.mDirtyFlags = 0L;
        }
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
