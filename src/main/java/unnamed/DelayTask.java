package unnamed;

/**
 * A task posted to the main thread, now or after a delay.
 */
public abstract class DelayTask implements Runnable {
}
