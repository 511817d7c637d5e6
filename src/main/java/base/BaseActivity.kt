package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.state.ConnectivityState
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import no.talrebex.jalritia.R

/**
 * Base of the app's activities but the splash screen: shows getRootView() as the content and,
 * while the device is offline, a "No connection" bar on it.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var connectivityState: ConnectivityState

    private var offlineBar: Snackbar? = null

    /**
     * The activity's content, shown from onCreate once the fragment host is attached.
     */
    abstract fun getRootView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        // The subclass's injector runs inside super.onCreate, so connectivityState is set after it.
        super.onCreate(savedInstanceState)
        setContentView(getRootView())
        connectivityState.connectedLiveData.observe(this) { connected ->
            if (connected == true) {
                offlineBar?.dismiss()
                offlineBar = null
            } else if (offlineBar == null) {
                offlineBar = Snackbar.make(getRootView(), R.string.no_connection, Snackbar.LENGTH_INDEFINITE)
                    .also { it.show() }
            }
        }
    }
}
