package unnamed

/**
 * A callback that takes nothing and gives back an R (Unit for a plain notification).
 */
typealias UnitCallback<R> = () -> R
