package app.layouts

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of the partner card's input panel: the fiscal code, ID number and serial number
 * fields, each in its input container.
 */
class CardPanel(
    val root: ConstraintLayout,
    val fiscalCodeEdit: TextInputEditText,
    val belnoVioFiscalCodeInputContainer: TextInputLayout,
    val idNumberEdit: TextInputEditText,
    val belnoVioIdNumberInputContainer: TextInputLayout,
    val serialNumberEdit: TextInputEditText,
    val belnoVioSerialNumberInputContainer: TextInputLayout,
)
