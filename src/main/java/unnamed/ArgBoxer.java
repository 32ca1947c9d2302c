package unnamed;

/** Boxes a click's primitive arguments for its closure's state (aspectjrt's Conversions). */
public final class ArgBoxer {
    private ArgBoxer() {
    }

    /**
     * Boxed the way aspectjrt boxes, so the state arrays hold the same kinds of objects.
     */
    public static Object boxInt(int value) {
        return org.aspectj.runtime.internal.Conversions.intObject(value);
    }

    public static Object boxLong(long value) {
        return org.aspectj.runtime.internal.Conversions.longObject(value);
    }
}
