package unnamed

/**
 * Marks a click that needs the app's permissions granted. No permission weaving is joined, so it
 * only documents.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class CheckPermission
