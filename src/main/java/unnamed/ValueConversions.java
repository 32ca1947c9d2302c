package unnamed;

/** Unboxes a closure's state values (aspectjrt's Conversions). */
public final class ValueConversions {
    private ValueConversions() {
    }

    /**
     * What null or a non-number gives is up to aspectjrt's Conversions.
     */
    public static int intValue(Object value) {
        return org.aspectj.runtime.internal.Conversions.intValue(value);
    }

    public static long longValue(Object value) {
        return org.aspectj.runtime.internal.Conversions.longValue(value);
    }
}
