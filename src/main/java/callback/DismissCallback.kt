package callback

/** Closes the dialog or sheet that a layout's close control belongs to. */
interface DismissCallback {
    fun onDismiss()
}
