/*
 * An abstract task whose work runs as a suspend function taking one parameter of type T.
 */
package unnamed

abstract class SuspendTask<T> {
    abstract suspend fun execute(param: T)
}
