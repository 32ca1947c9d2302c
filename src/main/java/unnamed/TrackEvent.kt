package unnamed

/**
 * Marks a function or a click lambda as a tracked event of a page: name is the page, key the
 * event, desc what was shown or tapped. No analytics weaving is joined, so it only documents.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class TrackEvent(val desc: String = "", val key: String = "", val name: String = "")
