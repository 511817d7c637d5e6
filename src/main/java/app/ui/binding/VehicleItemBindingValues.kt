package app.ui.binding

import android.graphics.drawable.Drawable

/*
 * VehicleSelectionAdapter's names for VehicleItemBinding's values: the row is enabled while the
 * vehicle is available, and the action image shows the action's icon.
 */

var VehicleItemBinding.isAvailable: Boolean?
    get() = enabled
    set(value) {
        enabled = value
    }

var VehicleItemBinding.actionIcon: Drawable?
    get() = drawable
    set(value) {
        drawable = value
    }

var VehicleItemBinding.dirtyFlags: Long
    get() = mDirtyFlags
    set(value) {
        mDirtyFlags = value
    }
