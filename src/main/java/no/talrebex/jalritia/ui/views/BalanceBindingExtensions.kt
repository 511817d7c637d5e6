package no.talrebex.jalritia.ui.views

import android.content.res.ColorStateList
import app.ui.binding.BalanceBinding

/*
 * VehicleBatteryView's names for the views and values of BalanceBinding (view_vehicle_battery).
 * Each assignment marks its value's bit dirty; executePendingBindings then applies it.
 */

val BalanceBinding.iconView get() = secondaryIcon

val BalanceBinding.tvVehicleRange get() = titleText

val BalanceBinding.tvBatteryPercentage get() = primaryIcon

/** Shows the percentage text. */
var BalanceBinding.powerPercentage: Boolean?
    get() = mPrimaryIconVisible
    set(value) {
        mPrimaryIconVisible = value
        markDirty(0x1L)
    }

/** Tints the icon and the range text. */
var BalanceBinding.secondaryTint: ColorStateList?
    get() = mSecondaryColor
    set(value) {
        mSecondaryColor = value
        markDirty(0x2L)
    }

/** Colours the percentage text. */
var BalanceBinding.accentTint: ColorStateList?
    get() = mPrimaryColor
    set(value) {
        mPrimaryColor = value
        markDirty(0x4L)
    }

var BalanceBinding.enabledFlag: Boolean?
    get() = mEnabled
    set(value) {
        mEnabled = value
        markDirty(0x8L)
    }

private fun BalanceBinding.markDirty(flag: Long) = synchronized(this) { mDirtyFlags = mDirtyFlags or flag }
