/*
 * A single-argument function interface that Kotlin lambdas can implement through SAM conversion.
 */
package unnamed

fun interface IntCallback<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
