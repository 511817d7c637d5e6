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
import androidx.databinding.i_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.m0_2;

import com.google.android.material.datepicker.y_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.profile.partner.BelnoVioCardViewModel;

import app.adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.coroutines.CoroutineBuilders;
import app.layouts.CardPanel;
import app.partnercard.PartnerCardLoadContinuation;
import app.partnercard.PartnerCardViewState;
import app.text.Font;
import app.util.jalritia.BindingAdapters;
import app.views.ViewLookup;

/**
 * Data binding for the partner card screen. Bits of dirtyFlags mark what must be rebound on the
 * next d(): bit 1 is set by m() when field 0 changes, and bit 4 by j(). The mask 7 (1|2|4) rebinds
 * the view state, and bit 4 alone attaches the click listeners.
 */
public final class BelnoVioCardBinding2 extends BelnoVioCardBinding implements ClickHandler {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final y_2 endDateListener;
    public final y_2 startDateListener;

    static {
        viewIds = new SparseIntArray();
        // Each id maps to its slot in the 11-entry bindings array (indexes 0 to 10) built in the
        // constructor.
        viewIds.put(R.id.appBarLayout_belnoVioCard, 8);
        viewIds.put(R.id.toolbar_belnoVioCard, 9);
        viewIds.put(R.id.imageView_belnoVioCard_icon, 10);
    }

    public BelnoVioCardBinding2(View root) {
        this(root, i_2.l(root, 11, null, viewIds));
    }

    private BelnoVioCardBinding2(View root, Object[] bindings) {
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
        s(root);
        // The first argument matches an id handled in onAction. 2 is the load branch and is wired
        // to actionButton. 1 is the message branch and is wired to messageText.
        this.startDateListener = new y_2(2, 1, this);
        this.endDateListener = new y_2(1, 1, this);
        // j() sets dirtyFlags to exactly 4, replacing the -1 above.
        j();
    }

    // Binds the included card panel; every child view of a present panel is required.
    private static CardPanel bindCardPanel(Object obj) {
        if (obj == null) {
            return null;
        }
        View root = (View) obj;
        int id = R.id.cardExpirationDateText;
        TextInputEditText cardExpirationDateText = (TextInputEditText) ViewLookup.findChildView(root, R.id.cardExpirationDateText);
        if (cardExpirationDateText != null) {
            id = R.id.cardExpirationDateWrapper;
            TextInputLayout cardExpirationDateWrapper = (TextInputLayout) ViewLookup.findChildView(root, R.id.cardExpirationDateWrapper);
            if (cardExpirationDateWrapper != null) {
                id = R.id.cardHolderNameText;
                TextInputEditText cardHolderNameText = (TextInputEditText) ViewLookup.findChildView(root, R.id.cardHolderNameText);
                if (cardHolderNameText != null) {
                    id = R.id.cardHolderNameWrapper;
                    TextInputLayout cardHolderNameWrapper = (TextInputLayout) ViewLookup.findChildView(root, R.id.cardHolderNameWrapper);
                    if (cardHolderNameWrapper != null) {
                        id = R.id.cardPanText;
                        TextInputEditText cardPanText = (TextInputEditText) ViewLookup.findChildView(root, R.id.cardPanText);
                        if (cardPanText != null) {
                            id = R.id.cardPanWrapper;
                            TextInputLayout cardPanWrapper = (TextInputLayout) ViewLookup.findChildView(root, R.id.cardPanWrapper);
                            if (cardPanWrapper != null) {
                                return new CardPanel((ConstraintLayout) root, cardExpirationDateText, cardExpirationDateWrapper, cardHolderNameText, cardHolderNameWrapper, cardPanText, cardPanWrapper);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Id 1 marks the message as clicked and id 2 starts a card load in the view model's scope. Any
     * other id, or a null viewModel, does nothing.
     */
    @Override
    public final void onAction(int i) {
        if (i != 1) {
            if (i == 2) {
                BelnoVioCardViewModel belnoVioCardViewModel = this.viewModel;
                if (belnoVioCardViewModel != null) {
                    CoroutineBuilders.launch(m0_2.m(belnoVioCardViewModel), null, 0, new PartnerCardLoadContinuation(belnoVioCardViewModel, null), 3);
                    return;
                }
                return;
            }
            return;
        }
        BelnoVioCardViewModel belnoVioCardViewModel2 = this.viewModel;
        if (belnoVioCardViewModel2 != null) {
            belnoVioCardViewModel2.messageClicked.k(Boolean.TRUE);
        }
    }

    @Override
    public final void d() {
        long j;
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
            U_2 u_2 = belnoVioCardViewModel != null ? belnoVioCardViewModel.state : null;
            t(0, u_2);
            PartnerCardViewState viewState = u_2 != null ? (PartnerCardViewState) u_2.d() : null;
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
            TextBindingAdapter.setText(this.actionButton, buttonText);
            BindingAdapters.setVisible(this.actionButton, buttonVisible);
            BindingAdapters.setVisible(this.subtitleText, subtitleVisible);
        }
        // Only bit 4 reattaches the listeners. State changes alone (bit 1) leave them as they are.
        if ((j & 4) != 0) {
            this.actionButton.setOnClickListener(this.startDateListener);
            this.messageText.setOnClickListener(this.endDateListener);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        boolean z = false;
        if (i != 0) {
            return false;
        }
        U_2 u_2 = (U_2) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }
}
