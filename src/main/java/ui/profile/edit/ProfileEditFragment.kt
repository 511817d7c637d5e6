/*
 * Profile edit screen driven by a fragment-scoped ProfileEditViewModel: the layout binds to it,
 * and onViewCreated wires the toolbar, the gender spinner and the dialogs to its LiveData. The
 * spinner and the view model stay in step in both directions, each side writing only on change.
 * navigateBack closes the screen and, once a deactivation was confirmed, also opens onboarding.
 * deactivationReason opens either the confirmation dialog or one naming what blocks deactivation.
 */
package ui.profile.edit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.main.actions.DialogClickListener
import app.ui.HiltScreenFragment
import app.ui.binding.ProfileEditBinding
import app.viewmodel.SwitchingOnClickListener
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import no.talrebex.jalritia.R
import no.talrebex.jalritia.model.MemberGender
import no.talrebex.jalritia.ui.onboarding.OnboardingActivity
import no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel

/** The profile edit screen: the rider's fields, saved after the confirmation dialog (DialogClickListener kind 2). */
class ProfileEditFragment : HiltScreenFragment() {
    private val viewModel: ProfileEditViewModel by viewModels()
    var binding: ProfileEditBinding? = null
    /** Set once the rider confirmed the deactivation. */
    private var deactivating = false

    fun viewModel(): ProfileEditViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DataBindingUtil returns the generated binding for this layout; attachToParent is false
        // because the fragment attaches the returned root itself.
        val binding: ProfileEditBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Forces every binding expression to be evaluated again on the next binding pass.
        binding.invalidateAll()
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed views are not kept; nothing may use binding!! after this point.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding!!.toolbar
        toolbar.setNavigationOnClickListener(SwitchingOnClickListener(11, this))
        // Save asks first; the dialog's save runs ProfileEditConfirmCoroutine.
        val save = toolbar.menu.add(R.string.profile_edit_save).setOnMenuItemClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.profile_edit_confirm_message)
                .setPositiveButton(R.string.profile_edit_save, DialogClickListener(2, this))
                .setNegativeButton(R.string.general_cancel, null)
                .show()
            true
        }
        // Shown on the toolbar itself, where the rider sees it.
        save.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The menu item's enabled state follows each value canSave emits.
        viewModel.canSave.observe(viewLifecycleOwner) { save.isEnabled = it }
        // The gender choice: MemberGender's options in words, the rider's shown, the pick kept.
        val genders = GENDERS.keys.toList()
        val spinner = binding!!.spinner
        // The adapter's labels follow the order of genders, so spinner position i stands for
        // genders[i].
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, genders.map { getString(GENDERS.getValue(it)) })
        // The selection is set only when it differs, which avoids firing onItemSelected again for
        // a position already shown.
        viewModel.gender.observe(viewLifecycleOwner) { if (spinner.selectedItemPosition != genders.indexOf(it)) spinner.setSelection(genders.indexOf(it)) }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Written only on change, so a selection made by the observer above, which also
                // calls onItemSelected, does not write the same value back.
                if (viewModel.genderSelection.value != genders[position]) viewModel.genderSelection.value = genders[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            // Taken before navigateBack, since once the screen is left the fragment may no longer
            // reach its activity.
            val activity = requireActivity()
            navigateBack()
            // A deactivated account: the deactivation notice, where onboarding shows it after sign-in.
            if (deactivating) activity.startActivity(Intent(activity, OnboardingActivity::class.java).putExtra("key_destination", R.id.accountDeactivationFragment))
        }
        viewModel.showError.observe(viewLifecycleOwner) {
            Snackbar.make(view, R.string.profile_edit_error, Snackbar.LENGTH_LONG).show()
        }
        viewModel.deactivationReason.observe(viewLifecycleOwner) { reason ->
            val dialog = AlertDialog.Builder(requireContext()).setTitle(R.string.profile_deactivation_deactivate_action)
            if (reason == DeactivationReason.DEACTIVATION_CONFIRMATION) {
                dialog.setMessage(R.string.profile_deactivation_deactivate_note)
                    .setPositiveButton(R.string.profile_deactivation_deactivate_button_action) { _, _ ->
                        deactivating = true
                        // Runs in the view model's scope, so it outlives this dialog and the view.
                        // deactivating, set just before, makes any navigateBack that follows also
                        // open onboarding.
                        viewModel.viewModelScope.launch { viewModel.deactivate() }
                    }
                    .setNegativeButton(R.string.general_cancel, null)
            } else {
                // The else branch is reached by HAS_MISSING_VEHICLE, the one value not matched
                // here or by the check above.
                dialog.setMessage(when (reason) {
                    DeactivationReason.USER_IS_RIDING -> R.string.profile_deactivation_blocked_riding
                    DeactivationReason.HAS_UNPAID_ORDERS -> R.string.profile_deactivation_blocked_unpaid_orders
                    DeactivationReason.HAS_UNPAID_INVOICES -> R.string.profile_deactivation_blocked_unpaid_invoices
                    else -> R.string.profile_deactivation_blocked_missing_vehicle
                }).setPositiveButton(R.string.general_button_ok, null)
            }
            dialog.show()
        }
    }

    /**
     * GENDERS is a LinkedHashMap, so keys.toList() and the spinner labels come out in the order
     * written below.
     */
    companion object {
        /** The gender options in the order the profile steps offer them, and their words. */
        private val GENDERS = linkedMapOf(
            MemberGender.FEMALE to R.string.layouts_gender_female,
            MemberGender.MALE to R.string.layouts_gender_male,
            MemberGender.OTHER to R.string.layouts_gender_other,
            MemberGender.UNKNOWN to R.string.layouts_gender_unknown,
        )
    }
}
