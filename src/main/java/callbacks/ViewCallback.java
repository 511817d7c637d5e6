package callbacks;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.VoucherCodeInputBindingImpl;
import no.talrebex.jalritia.ui.purchase.VoucherCodeInputViewModel;

/**
 * Writes an edited view's value back into its binding's view model; listenerId picks the binding
 * and view (25: the voucher code input).
 */
public final class ViewCallback implements InverseBindingListener {
    public final int listenerId;
    public final ViewDataBinding binding;

    public ViewCallback(int listenerId, ViewDataBinding binding) {
        this.listenerId = listenerId;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (listenerId) {
            case 25: {
                VoucherCodeInputBindingImpl target = (VoucherCodeInputBindingImpl) binding;
                String text = target.codeInput.getText() == null ? null : target.codeInput.getText().toString();
                VoucherCodeInputViewModel viewModel = target.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<String> code = viewModel.code;
                    if (code != null) {
                        code.setValue(text);
                    }
                }
                return;
            }
        }
    }
}
