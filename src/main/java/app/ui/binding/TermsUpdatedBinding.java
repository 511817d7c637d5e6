/*
 * Declares the view references and view-model slot for the terms-updated screen: a progress bar,
 * an accept button, four checkboxes and a title. The 5 passed to the superclass is the number of
 * observable local slots the binding logic can register.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.terms.TermsUpdatedViewModel;

public abstract class TermsUpdatedBinding extends ViewDataBinding {
  public static final int VERSION = 0;

  /**
   * Assigning this field sets no dirty bit, so views update only when a rebind is requested.
   */
  public TermsUpdatedViewModel viewModel;

  public final ProgressBar progressBar;

  public final Button acceptButton;

  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  public final CheckBox thirdCheckBox;

  public final CheckBox fourthCheckBox;

  public final TextView titleView;

  public TermsUpdatedBinding(Object bindingComponent, View root, ProgressBar progressBar,
                             Button acceptButton, CheckBox firstCheckBox, CheckBox secondCheckBox,
                             CheckBox thirdCheckBox, CheckBox fourthCheckBox, TextView titleView) {
    super(bindingComponent, root, 5);
    this.progressBar = progressBar;
    this.acceptButton = acceptButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.titleView = titleView;
  }
}
