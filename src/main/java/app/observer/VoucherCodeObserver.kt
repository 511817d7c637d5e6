package app.observer

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import no.talrebex.jalritia.R

/** Shows the voucher code the rider's pass came with on the card, hidden without one. */
class VoucherCodeObserver(val fragment: Fragment, val view: View) : Observer<String?> {
    override fun onChanged(value: String?) {
        view.findViewById<TextView>(R.id.voucher_code)?.apply {
            text = value
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
