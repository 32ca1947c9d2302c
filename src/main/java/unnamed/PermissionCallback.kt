package unnamed

/**
 * A callback taking two arguments, e.g. the rain's ad-result dialogs report (type, action) through
 * it. Extending Function<R> makes it a function type taking two arguments.
 */
fun interface PermissionCallback<in P1, in P2, out R> : Function<R> {
    /**
     * As an operator, it lets callers write callback(a, b) directly.
     */
    operator fun invoke(p1: P1, p2: P2): R
}
