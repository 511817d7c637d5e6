package sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet of the app. */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    /** Closes the sheet. */
    fun dismissSheet() = dismiss()
}
