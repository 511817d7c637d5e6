/*
 * Shows the partner panel from a data-binding layout bound to ObosViewModel. The placement index
 * in the arguments picks the colours, image, text colours and content visibility that are written
 * into the view model. Two view-model streams go to ObosResultHandler: one opens the
 * share-day-pass dialog, the other posts the connect result as a fragment result. The binding is
 * only held while the view exists.
 */
package app.talvevex.sharedaypass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.ui.binding.ObosPartnerBinding
import callbacks.IndexedResultListener
import colors.ColorLookup
import androidx.fragment.app.setFragmentResultListener
import no.talrebex.jalritia.ui.partner.obos.ObosViewModel
import observers.LambdaObserver

class ObosScreenFragment : BaseObosScreenFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ObosPartnerBinding? = null
    private val viewModel: ObosViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate rather than in view setup, so it stays tied to the
        // fragment and not to each view instance.
        setFragmentResultListener("ObosShareDayPassRequest", IndexedResultListener(5, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, 2131624022, container, false, null
        ) as ObosPartnerBinding
        binding.viewModel = viewModel
        // Lets the LiveData expressions in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to a destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to index 0. An index past the end of
        // ObosPlacement.values() throws.
        val placementIndex = requireArguments().getInt("KEY_OBOS_SCREEN_PLACEMENT", 0)
        val value = viewModel
        val placement = ObosPlacement.values()[placementIndex]
        value.placement = placement
        // Only ordinals 0 and 1 write styling. Placement 1 leaves showSecondaryContent unchanged,
        // and any other ordinal leaves every value at its previous state.
        when (placement.ordinal) {
            0 -> {
                value.backgroundColor.setValue(ColorLookup.getColor(value.resourcesProvider.context, 2131100545))
                value.secondaryColor.setValue(ColorLookup.getColor(value.resourcesProvider.context, 2131100540))
                value.imageRes.setValue(2131231347)
                value.primaryTextColorRes.setValue(2131099810)
                value.secondaryTextColorRes.setValue(2131099810)
                value.showPrimaryContent.setValue(true)
                value.showSecondaryContent.setValue(false)
                value.buttonTextColorRes.setValue(2131100501)
                value.buttonBackgroundRes.setValue(2131231328)
            }
            1 -> {
                value.backgroundColor.setValue(ColorLookup.getColor(value.resourcesProvider.context, 2131099735))
                value.secondaryColor.setValue(ColorLookup.getColor(value.resourcesProvider.context, 2131100539))
                value.imageRes.setValue(2131231348)
                value.primaryTextColorRes.setValue(2131100505)
                value.secondaryTextColorRes.setValue(2131100552)
                value.showPrimaryContent.setValue(false)
                value.buttonTextColorRes.setValue(2131100499)
                value.buttonBackgroundRes.setValue(2131231327)
            }
        }
        // This tests the raw index, which matches ordinal 0, so only the first placement gets
        // horizontal padding.
        if (placementIndex == 0) {
            val dimensionPixelSize = resources.getDimensionPixelSize(2131165265)
            binding?.root?.setPaddingRelative(dimensionPixelSize, 0, dimensionPixelSize, 0)
        }
        // Kind 0 shows the dialog only when the value is true; kind 1 posts the value under the
        // connect request key. Both observers stop when the view lifecycle ends.
        viewModel.shareDayPassRequested.observe(viewLifecycleOwner, LambdaObserver(ObosResultHandler(this, 0), 22, false))
        viewModel.connectResult.observe(viewLifecycleOwner, LambdaObserver(ObosResultHandler(this, 1), 22, false))
        // The connect result follows the rider's membership; the placement's colour is the panel's
        // background.
        viewModel.statusVisible.observe(viewLifecycleOwner) { member -> viewModel.onMembership(member) }
        viewModel.backgroundColor.observe(viewLifecycleOwner) { color -> binding?.root?.setBackgroundColor(color) }
    }
}
