package app.sheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet whose close button dismisses it (SwitchingOnClickListener kind 5). */
open class SheetFragment : BottomSheetDialogFragment()
