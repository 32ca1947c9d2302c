package unnamed

/**
 * Posted when a dialog closes: the dialog's tag and the result it closed with.
 */
class AdEvent(val tag: String?, val data: Any?)
