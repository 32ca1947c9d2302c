package unnamed

/**
 * Base for a companion object that keeps one instance of its class, built on first access with
 * the argument of that access; later accesses get the same instance whatever they pass.
 */
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        // No lock once built; the volatile field makes the instance visible to other threads.
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                // Dropped once used, freeing whatever the lambda holds.
                creator = null
            }
        }
    }

    /** The instance if one was built, without building it. */
    fun peek(): T? = instance
}
