package app.map

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import no.talrebex.jalritia.R

/**
 * The main screen's action bar while the map shows: each item runs MainViewModelLambda with the id
 * of the main-screen event it sends.
 */
class MainMenuProvider(val mapFragment: StationsMapFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val switchId = when (menuItem.itemId) {
            R.id.mainMenuProducts -> 0
            R.id.mainMenuScanner -> 1
            R.id.mainMenuSettings -> 3
            R.id.mainMenuHelp -> 4
            R.id.mainMenuProfile -> 6
            else -> return false
        }
        MainViewModelLambda(mapFragment, switchId).invoke()
        return true
    }
}
