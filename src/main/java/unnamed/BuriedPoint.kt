package unnamed

/**
 * Marks a function as a tracked event of a page: name is the page, key the event, desc what was
 * shown. No analytics weaving is joined, so it only documents.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class BuriedPoint(val desc: String = "", val key: String = "", val name: String = "")
