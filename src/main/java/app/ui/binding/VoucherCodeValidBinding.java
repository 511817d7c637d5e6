/*
 * Abstract data-binding base holding the voucher screen's button, loading button, message
 * TextView, toolbar and VoucherCodeValidViewModel; messageView and messageText refer to the same
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.ui.purchase.VoucherCodeValidViewModel;
import no.talrebex.jalritia.ui.views.LoadingImageButton;

public abstract class VoucherCodeValidBinding extends ViewDataBinding {
    public static final int BINDING_VERSION = 0;
    public final Button voucherButton;
    public final LoadingImageButton loadingButton;
    public final TextView messageView;
    // The mapper's name for it.
    public final TextView messageText;
    public final Toolbar toolbar;
    /**
     * Read by the implementation's executeBindings; while null, messageView is given null text.
     */
    public VoucherCodeValidViewModel viewModel;

    public VoucherCodeValidBinding(Object object, View view, Button button, LoadingImageButton loadingImageButton, TextView textView, Toolbar toolbar) {
        // One observable slot, which VoucherCodeValidBindingImpl uses for the view model's message
        // LiveData.
        super(object, view, 1);
        this.voucherButton = button;
        this.loadingButton = loadingImageButton;
        this.messageView = textView;
        this.messageText = textView;
        this.toolbar = toolbar;
    }
}
