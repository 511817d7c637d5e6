/*
 * Declares the view references and the view-model slot for the before-you-redeem fragment, and
 * leaves the binding logic to BeforeYouRedeemBindingImpl. The 5 passed to the superclass is the
 * number of observable local slots, matching the five LiveData values the implementation registers
 * by slot number 0 to 4.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.purchase.BeforeYouRedeemViewModel;
import no.talrebex.jalritia.R;

public abstract class BeforeYouRedeemBinding extends ViewDataBinding {
  public static final int VERSION = 0;

  /**
   * Read on each binding pass and on each click; null leaves every view at its default and makes
   * clicks do nothing. Assigning it sets no dirty bit by itself.
   */
  public BeforeYouRedeemViewModel viewModel;

  public final TextView descriptionText;

  public final TextView termsLink;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final Button confirmButton;

  public final CheckBox firstCheckBox;

  public final LinearLayout contentLayout;

  public final TextView bodyView;

  public BeforeYouRedeemBinding(Object bindingComponent, View root, TextView descriptionText,
                                TextView termsLink, ProgressBar progressBar, Toolbar toolbar,
                                Button confirmButton, CheckBox firstCheckBox,
                                LinearLayout contentLayout, TextView bodyView) {
    super(bindingComponent, root, 5);
    this.descriptionText = descriptionText;
    this.termsLink = termsLink;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.firstCheckBox = firstCheckBox;
    this.contentLayout = contentLayout;
    this.bodyView = bodyView;
  }

  public static BeforeYouRedeemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates with the plain LayoutInflater and wraps the view directly in
    // BeforeYouRedeemBindingImpl, which maps the nine views itself.
    return new BeforeYouRedeemBindingImpl(inflater.inflate(R.layout.fragment_before_you_redeem, root, attachToRoot));
  }
}
