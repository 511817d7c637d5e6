package app.map

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.main.actions.VoucherCodeInput
import no.talrebex.jalritia.model.VoucherCode
import no.talrebex.jalritia.R

/**
 * The main screen's action bar while the map shows: each item runs MainViewModelLambda with the id
 * of the main-screen event it sends.
 */
class MainMenuProvider(val mapFragment: StationsMapFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    /** The scanner's item as its view state says (MapViewModel.scanQrButtonViewState). */
    override fun onPrepareMenu(menu: Menu) {
        val state: ScanQrButtonViewState = mapFragment.mapViewModel.scanQrButtonViewState.value ?: return
        menu.findItem(R.id.mainMenuScanner)?.apply {
            isVisible = state.isVisible
            isEnabled = state.isEnabled
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val switchId = when (menuItem.itemId) {
            R.id.mainMenuProducts -> 0
            R.id.mainMenuScanner -> 1
            R.id.mainMenuSettings -> 3
            R.id.mainMenuHelp -> 4
            R.id.mainMenuProfile -> 6
            // A voucher code to redeem: the main screen opens the voucher code input.
            R.id.mainMenuVoucher -> return true.also { mapFragment.mainViewModel.events.setValue(VoucherCodeInput(VoucherCode(""))) }
            else -> return false
        }
        MainViewModelLambda(mapFragment, switchId).invoke()
        return true
    }
}
