/*
 * Models a QR scan outcome as a parcelable success with a type number and scanned text, or as a
 * failure holding the exception.
 */
package no.talrebex.jalritia.model

import android.os.Parcel
import android.os.Parcelable

sealed class ScanQrResult {
    data class Success(val type: Int, val value: String) : ScanQrResult(), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int is written before the string, and createFromParcel must read them in that
            // same order.
            parcel.writeInt(type)
            parcel.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Success> {
                // The !! throws if the parcel holds a null string.
                override fun createFromParcel(parcel: Parcel) = Success(parcel.readInt(), parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Success>(size)
            }
        }
    }

    data class Failure(val exception: Exception) : ScanQrResult()
}
