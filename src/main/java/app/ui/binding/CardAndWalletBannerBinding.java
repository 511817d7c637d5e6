/*
 * Holds the card banner, the toolbar and the wallet banner for one layout, plus a cardState value
 * that a concrete subclass applies through setCardState().
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.profile.payments.CardBannerView;
import no.talrebex.jalritia.ui.profile.payments.WalletBannerView;

public abstract class CardAndWalletBannerBinding extends ViewDataBinding {

	public final CardBannerView cardBanner;
	public final Toolbar toolbar;
	public final WalletBannerView walletBanner;
	public static final int layoutId = 0;
	public Boolean cardState;

	public CardAndWalletBannerBinding(Object bindingComponent, View roo, CardBannerView cardBanner, Toolbar toolbar, WalletBannerView walletBanner) {
		// Passes 0 observed fields up, so this binding registers no LiveData sources of its own.
		super(bindingComponent, roo, 0);
		this.cardBanner = cardBanner;
		this.toolbar = toolbar;
		this.walletBanner = walletBanner;
	}

	public abstract void setCardState(Boolean cardState);

}
