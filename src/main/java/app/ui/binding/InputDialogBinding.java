/*
 * Holds references to a dialog's title, message, input field and two buttons; the 0 passed to the
 * superclass means no LiveData or observable fields are watched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBinding extends ViewDataBinding {
  public static final int VERSION = 0;

  public final TextView titleView;

  public final Button confirmButton;

  public final Button disableClientButton;

  public final EditText inputField;

  public final TextView messageView;

  public InputDialogBinding(Object bindingComponent, View root, TextView titleView,
                            Button confirmButton, Button disableClientButton, EditText inputField,
                            TextView messageView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.confirmButton = confirmButton;
    this.disableClientButton = disableClientButton;
    this.inputField = inputField;
    this.messageView = messageView;
  }
}
