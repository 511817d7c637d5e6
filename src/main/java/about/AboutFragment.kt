package about

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.jalritia.state.ViewModelComponentImpl
import app.ui.HiltScreenFragment
import app.ui.binding.AboutBinding
import no.talrebex.jalritia.R
import no.talrebex.jalritia.ui.about.AboutViewModel
import no.talrebex.jalritia.ui.webview.WebviewActivity

/**
 * The About screen, opened from the profile: the app's name, the system's contact address, and
 * the terms of use and privacy policy, each shown in WebviewActivity.
 */
class AboutFragment : HiltScreenFragment() {
    private val viewModel: AboutViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AboutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.invalidateAll()
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.row1.setOnClickListener { openPage(R.string.terms_of_use, "/terms-of-use") }
        binding.row2.setOnClickListener { openPage(R.string.privacy_data_policy, "/privacy-policy") }
        return binding.root
    }

    /** The system's page at path in WebviewActivity; nothing while the system has no public domain. */
    private fun openPage(title: Int, path: String) {
        val uri = (generatedComponent() as ViewModelComponentImpl).appComponent.viewModelFactory.get().uriFor(path) ?: return
        startActivity(Intent(requireContext(), WebviewActivity::class.java)
            .putExtra("extra.url", uri.toString())
            .putExtra("extra.title", getString(title)))
    }
}
