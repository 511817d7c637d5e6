/*
 * Runs one of several jobs chosen by type, and target is whatever that job reports to. Type 0
 * turns location mode changes into the view model's service state. Type 1 reduces the active
 * network to a numeric code for a NetworkStateMonitor. Type 2 forwards audio output changes, type
 * 3 starts a pending sync once connectivity returns, and types other than 0 to 4 hand the intent
 * to an IntentListener. Each branch casts target without checking, so type and target must be
 * paired by the caller.
 */
package app.location.consent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import app.audio.AudioOutputInfo
import app.audio.AudioOutputWatcher
import app.broadcast.IntentListener
import app.location.LocationHelper
import app.network.DisplayInfoCallback
import app.network.NetworkStateMonitor
import app.network.Platform
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.SyncTask
import no.talrebex.jalritia.ui.location.LocationViewModel

class ConnectivityReceiver(val type: Int, var target: Any?) : BroadcastReceiver() {

    /**
     * The no-argument form builds a type 3 receiver with no target; type 3 broadcasts do nothing
     * until target is set.
     */
    constructor() : this(3, null)

    /**
     * Expects target to already be a SyncTask; the receiver stays registered until onReceive
     * unregisters it after starting a sync.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as SyncTask).context.registerReceiver(this, intentFilter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (type) {
            0 -> {
                if ("android.location.MODE_CHANGED" == intent.action) {
                    val isLocationEnabled: Boolean =
                        if (Build.VERSION.SDK_INT >= 30) {
                            intent.getBooleanExtra(LocationManager.EXTRA_LOCATION_ENABLED, false)
                        } else {
                            val locationManager = context.getSystemService("location") as LocationManager
                            LocationHelper.isLocationEnabled(locationManager)
                        }
                    val locationServiceState = (target as LocationViewModel).locationServiceState
                    if (isLocationEnabled) locationServiceState.value = LocationServiceState.ENABLED else locationServiceState.value = LocationServiceState.DISABLED
                }
            }
            1 -> {
                val cm = context.getSystemService("connectivity") as ConnectivityManager?
                var state = 0
                if (cm != null) {
                    try {
                        val info = cm.activeNetworkInfo
                        // Codes are 1 with no connected network, 2 for Wi-Fi and IWLAN, 3 for GPRS
                        // and EDGE, and 4 for the listed 3G-era subtypes. LTE and WiMAX give 5,
                        // other mobile subtypes 6, Ethernet 7 and any other type 8. For example,
                        // connected mobile with subtype LTE gives 5.
                        state = if (info != null && info.isConnected) {
                            when (info.type) {
                                ConnectivityManager.TYPE_WIFI -> 2
                                ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> when (info.subtype) {
                                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 3
                                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                                    TelephonyManager.NETWORK_TYPE_LTE -> 5
                                    TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                                    // NR gives 9 only on SDK 29 and above; below that it gets 0,
                                    // the same as an unknown state.
                                    TelephonyManager.NETWORK_TYPE_NR -> if (Platform.sdkVersion >= 29) 9 else 0
                                    else -> 6
                                }
                                ConnectivityManager.TYPE_WIMAX -> 5
                                ConnectivityManager.TYPE_ETHERNET -> 7
                                else -> 8
                            }
                        } else 1
                    } catch (se: SecurityException) {
                        // Network state unknown, keep 0
                    }
                }

                // Report network state
                val monitor = target as NetworkStateMonitor
                // Only an LTE code of 5 on SDK 31 or later goes through DisplayInfoCallback, which
                // is given the monitor. If that throws a RuntimeException, 5 is reported directly.
                // Every other code is reported as computed.
                if (Platform.sdkVersion >= 31 && state == 5) {
                    // Resolve the network type through a telephony callback
                    try {
                        val telephonyManager = context.getSystemService("phone") as TelephonyManager
                        val telephonyCallback = DisplayInfoCallback(monitor)
                        telephonyManager.registerTelephonyCallback(context.mainExecutor, telephonyCallback)
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (e: RuntimeException) {
                        NetworkStateMonitor.updateNetworkType(monitor, 5)
                    }
                } else {
                    NetworkStateMonitor.updateNetworkType(monitor, state)
                }
            }
            2 -> {
                // The sticky replay delivered at registration is skipped, so only later audio
                // output changes reach the watcher.
                if (!isInitialStickyBroadcast) {
                    AudioOutputWatcher.onAudioOutputChanged(
                        target as AudioOutputWatcher,
                        AudioOutputInfo.fromIntent(context, intent)
                    )
                }
            }
            3 -> {
                val task = target as SyncTask?
                if (task != null && task.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    // A delay of 0 queues the sync at once. Unregistering and clearing target make
                    // the receiver one-shot: a broadcast already queued finds a null task and does
                    // nothing.
                    task.firebaseMessaging.enqueueTaskWithDelaySeconds(task, 0L)
                    task.context.unregisterReceiver(this)
                    target = null
                }
            }
            4 -> (target as androidx.compose.ui.platform.b_2).j()
            else -> (target as IntentListener).onIntent(intent)
        }
    }
}
