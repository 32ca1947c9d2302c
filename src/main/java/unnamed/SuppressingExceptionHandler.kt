/*
 * Adds a secondary exception to the primary one as suppressed when the runtime reports SDK 19 or
 * higher; otherwise it defers to BaseExceptionHandler.
 */
package unnamed

open class SuppressingExceptionHandler : BaseExceptionHandler() {

    override fun handleException(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.handleException(cause, exception)
        }
    }

    /**
     * If the SDK level cannot be read, it counts as new enough, so addSuppressed is used.
     */
    private fun isSdkAtLeast(sdk: Int): Boolean =
        SdkIntHolder.sdkInt?.let {
            it >= sdk
        } ?: true

    private object SdkIntHolder {
        @JvmField
        @Suppress("TooGenericExceptionCaught")
        val sdkInt: Int? = try {
            // Build.VERSION is read by reflection; any failure, or a value of zero or less, leaves
            // sdkInt null.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (t: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
