package unnamed

/**
 * Marks a click lambda as a tracked click of a dialog: name is the dialog, key the event, desc the
 * button. No analytics weaving is joined, so it only documents.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class TrackClick(val desc: String = "", val key: String = "", val name: String = "")
