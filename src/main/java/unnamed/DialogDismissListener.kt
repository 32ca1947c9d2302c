package unnamed

/** Told when a dialog fragment is dismissed. */
fun interface DialogDismissListener {
    /**
     * It is a fun interface, so a Kotlin lambda can stand for it.
     */
    fun onDismiss()
}
