package app.onboarding.redeem

import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.VoucherCodeInputBinding

/** The voucher screen's error message: its code field's error. */
val VoucherCodeInputBinding.errorMessage: TextInputLayout
    get() = codeInputLayout
