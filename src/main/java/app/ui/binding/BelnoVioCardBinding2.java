/*
 * Binds the partner card screen's views to its view model: the constructor captures views from the
 * layout and calls invalidateAll(), executeBindings() copies fields of the view model's state into
 * visibility, text, font and enabled flags, and clicks on the action button or message text call
 * back into the view model. The state LiveData is registered as observed field 0, so each change
 * goes through onFieldChange() to a rebind of the state-dependent views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import no.talrebex.jalritia.generated.callback.OnClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.profile.partner.BelnoVioCardViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.layouts.CardPanel;
import app.partnercard.PartnerCardLoadContinuation;
import app.partnercard.PartnerCardViewState;
import app.text.Font;
import app.util.jalritia.BindingAdapters;
import androidx.viewbinding.ViewBindings;

/**
 * Data binding for the partner card screen. Bits of dirtyFlags mark what must be rebound on the
 * next executeBindings(): bit 1 is set by onFieldChange() when field 0 changes, and bit 4 by invalidateAll(). The mask 7 (1|2|4) rebinds
 * the view state, and bit 4 alone attaches the click listeners.
 */
public final class BelnoVioCardBinding2 extends BelnoVioCardBinding implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener {
    /**
     * Views with no bound expression, keyed to their slot in the bindings array: 8 is the included
     * card panel, 9 the toolbar, 10 the icon.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final no.talrebex.jalritia.generated.callback.OnClickListener endDateListener;
    public final no.talrebex.jalritia.generated.callback.OnClickListener startDateListener;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout_belnoVioCard, 8);
        viewIds.put(R.id.toolbar_belnoVioCard, 9);
        viewIds.put(R.id.imageView_belnoVioCard_icon, 10);
    }

    public BelnoVioCardBinding2(View root) {
        // mapBindings fills an array of 11 slots, 0 to 10, from tagged views and the ids in
        // viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIds));
    }

    private BelnoVioCardBinding2(View root, Object[] bindings) {
        // Slots 1 to 7 are the tagged views passed to the superclass; slot 8 goes through
        // bindCardPanel, which may yield null.
        super(null, root, (LinearLayout) bindings[3], (ProgressBar) bindings[1], (TextView) bindings[5], (Button) bindings[7], (TextView) bindings[6], (TextView) bindings[4], bindCardPanel(bindings[8]), (Toolbar) bindings[9]);
        this.dirtyFlags = -1;
        ImageView icon = (ImageView) bindings[10];
        this.rootLayout.setTag((Object) null);
        this.loadingBar.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[2]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.messageText.setTag((Object) null);
        // Links the root view to this binding so the view can be resolved back to it.
        setRootTag(root);
        // The second argument matches an id handled in _internalCallbackOnClick. 2 is the load branch and is wired
        // to actionButton. 1 is the message branch and is wired to messageText.
        this.startDateListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 2);
        this.endDateListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
        // invalidateAll() sets dirtyFlags to exactly 4, replacing the -1 above.
        invalidateAll();
    }

    // Binds the included card panel; every child view of a present panel is required.
    private static CardPanel bindCardPanel(Object obj) {
        // Null when the layout has no included card panel; the superclass then gets a null panel.
        if (obj == null) {
            return null;
        }
        View root = (View) obj;
        // id always names the view being looked up, so the exception reports the first missing
        // one; if cardHolderNameText is absent, id is R.id.cardHolderNameText when the throw is
        // reached.
        int id = R.id.cardExpirationDateText;
        TextInputEditText cardExpirationDateText = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.cardExpirationDateText);
        if (cardExpirationDateText != null) {
            id = R.id.cardExpirationDateWrapper;
            TextInputLayout cardExpirationDateWrapper = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.cardExpirationDateWrapper);
            if (cardExpirationDateWrapper != null) {
                id = R.id.cardHolderNameText;
                TextInputEditText cardHolderNameText = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.cardHolderNameText);
                if (cardHolderNameText != null) {
                    id = R.id.cardHolderNameWrapper;
                    TextInputLayout cardHolderNameWrapper = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.cardHolderNameWrapper);
                    if (cardHolderNameWrapper != null) {
                        id = R.id.cardPanText;
                        TextInputEditText cardPanText = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.cardPanText);
                        if (cardPanText != null) {
                            id = R.id.cardPanWrapper;
                            TextInputLayout cardPanWrapper = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.cardPanWrapper);
                            if (cardPanWrapper != null) {
                                // All six child views were found, so the panel is built with the
                                // included root as its ConstraintLayout.
                                return new CardPanel((ConstraintLayout) root, cardExpirationDateText, cardExpirationDateWrapper, cardHolderNameText, cardHolderNameWrapper, cardPanText, cardPanWrapper);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void _internalCallbackOnClick(int i, View callbackArg_0) {
        // Callback ids other than 1 and 2 do nothing, and so does either click while viewModel is
        // null.
        if (i != 1) {
            if (i == 2) {
                BelnoVioCardViewModel belnoVioCardViewModel = this.viewModel;
                if (belnoVioCardViewModel != null) {
                    // Starts the load as a coroutine in the view model's scope with default start,
                    // so it is cancelled together with that scope.
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(belnoVioCardViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PartnerCardLoadContinuation(belnoVioCardViewModel, null));
                    return;
                }
                return;
            }
            return;
        }
        BelnoVioCardViewModel belnoVioCardViewModel2 = this.viewModel;
        if (belnoVioCardViewModel2 != null) {
            // Click callbacks run on the main thread, where LiveData.setValue is allowed.
            belnoVioCardViewModel2.messageClicked.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are read and cleared under the lock so a change that arrives during binding
        // sets fresh bits and is rebound on a later pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BelnoVioCardViewModel belnoVioCardViewModel = this.viewModel;
        Font title = null;
        boolean contentVisible = false;
        boolean loading = false;
        boolean titleVisible = false;
        boolean buttonEnabled = false;
        String buttonText = null;
        boolean buttonVisible = false;
        boolean subtitleVisible = false;
        if ((7 & j) != 0) {
            MutableLiveData u_2 = belnoVioCardViewModel != null ? belnoVioCardViewModel.state : null;
            // Registering the state LiveData as field 0 makes its changes call onFieldChange(0,
            // …); passing null when there is no view model clears field 0's registration.
            updateLiveDataRegistration(0, u_2);
            PartnerCardViewState viewState = u_2 != null ? (PartnerCardViewState) u_2.getValue() : null;
            // With no view model or a null state the defaults above apply: every view hidden, the
            // button disabled with null text and the title font null.
            if (viewState != null) {
                title = viewState.title;
                buttonVisible = viewState.buttonVisible;
                titleVisible = viewState.titleVisible;
                buttonText = viewState.buttonText;
                subtitleVisible = viewState.subtitleVisible;
                buttonEnabled = viewState.buttonEnabled;
                contentVisible = viewState.contentVisible;
                loading = viewState.loading;
            }
        }
        if ((j & 7) != 0) {
            BindingAdapters.setVisible(this.rootLayout, contentVisible);
            BindingAdapters.setVisible(this.loadingBar, loading);
            BindingAdapters.setFont(this.titleText, title);
            BindingAdapters.setVisible(this.titleText, titleVisible);
            this.actionButton.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            BindingAdapters.setVisible(this.actionButton, buttonVisible);
            BindingAdapters.setVisible(this.subtitleText, subtitleVisible);
        }
        // Listeners are attached only on a pass that carries bit 4, so ordinary state changes,
        // which set bit 1, do not reattach them.
        if ((j & 4) != 0) {
            this.actionButton.setOnClickListener(this.startDateListener);
            this.messageText.setOnClickListener(this.endDateListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so viewModel is never assigned through this path.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit, including the initial 4, counts as pending.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a pending bit 1 is dropped, but the mask 7 in
            // executeBindings() still rebinds the state.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i != 0) {
            return false;
        }
        MutableLiveData u_2 = (MutableLiveData) obj;
        // Only change id 0 marks the binding dirty. Example: the state LiveData emits,
        // onFieldChange(0, liveData, 0) sets bit 1, and the next executeBindings() rebinds the
        // state views (1 & 7 != 0) but not the listeners (1 & 4 == 0).
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }
}
