package app.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's alert dialogs. */
class AppAlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
