package no.talrebex.jalritia.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ScanQrResult {
    /**
     * Only Success is Parcelable; Failure holds an Exception and is not.
     */
    @Parcelize
    data class Success(val type: Int, val value: String) : ScanQrResult(), Parcelable

    data class Failure(val exception: Exception) : ScanQrResult()
}
