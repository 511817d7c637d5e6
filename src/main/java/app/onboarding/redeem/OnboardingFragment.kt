/*
 * Fragment that builds its view by hand: it inflates a layout, checks that two required child
 * views exist and stores them in a binding object, then sets the text view's label and makes the
 * button call onOnboardingNavDone. onCreateView must run before onViewCreated, which reads the
 * binding, and onDestroyView clears it again. The label depends on whether the activity-scoped
 * view model holds a redeem code.
 */
package app.onboarding.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels

import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel

import base.OnboardingNavigator
import databinding.PendingPayment
import androidx.viewbinding.ViewBindings

class OnboardingFragment : InjectedFragmentBaseF() {
    /**
     * Null before onCreateView and after onDestroyView; it is read with ?. so calls outside that
     * window do nothing.
     */
    var binding: PendingPayment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131624038, container, false)
        // The nullable cast turns a missing view into null, which falls through to the
        // NullPointerException at the end, whose message names the missing id's resource name.
        val button = ViewBindings.findChildViewById(view, 2131427578) as Button?
        if (button != null) {
            // Checked only after the button is found, so the button's error is reported first when
            // both views are missing.
            val textView = ViewBindings.findChildViewById(view, 2131428065) as TextView?
            return if (textView != null) {
                // The root is returned as a ConstraintLayout; a root of any other type throws
                // ClassCastException here.
                val layout = view as ConstraintLayout
                binding = PendingPayment().apply {
                    this.button = button
                    navButton = textView
                }
                layout
            } else {
                throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(
                                    2131428065)))
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(2131427578)))
    }

    override fun onDestroyView() {
        // Drops the reference to the views so the fragment does not hold them after its view is
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * Scoped to the hosting activity, so this fragment sees the same instance and redeem code as
     * other users of that activity's view model.
     */
    val viewModel: OnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isNullOrEmpty().xor(true) is true only when a code is present: "ABC" gives false xor
        // true = true and picks the first string id, while null or "" picks the second.
        val text = if (viewModel.redeemCode.isNullOrEmpty().xor(true)) 2132018077 else 2132018240
        binding?.apply {
            (navButton as TextView).setText(text)
            (button as Button).setOnClickListener { onOnboardingNavDone() }
        }
    }
}
