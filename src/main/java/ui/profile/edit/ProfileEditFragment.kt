package ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.HiltScreenFragment
import app.ui.binding.ProfileEditBinding
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.profile.edit.ProfileEditViewModel

/** The profile edit screen: the rider's fields, saved after the confirmation dialog (DialogClickListener kind 2). */
class ProfileEditFragment : HiltScreenFragment() {
    private val viewModel: ProfileEditViewModel by viewModels()

    fun viewModel(): ProfileEditViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ProfileEditBinding>(inflater, R.layout.fragment_profile_edit, container, false).root
}
