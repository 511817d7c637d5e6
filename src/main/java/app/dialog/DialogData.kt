package app.dialog

/** A message for the screen to show in a dialog. */
data class DialogData(val message: String)
