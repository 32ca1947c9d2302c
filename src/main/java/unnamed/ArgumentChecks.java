package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * <p>Common checks and exceptions for arguments</p>
 */
public class ArgumentChecks {

    /**
     * <p>Checks that an object, string, array or collection is specified. Throws an
     * {@link IllegalArgumentException} if non specified.</p>
     *
     * @param object   the object. Can be null, array, collection, map or string.
     * @param property name of the property what is checked
     */
    public static void requireSpecified(Object object, String property) {
        // Null is rejected, as are strings that are blank after trimming and empty arrays,
        // collections and maps. Any other non-null object passes the check.
        if (object == null) {
            throw new IllegalArgumentException(property + " must be specified");
        }
        if (object instanceof String && object.toString().trim().length() == 0) {
            throw new IllegalArgumentException(property + " must be specified");
        }
        if (object.getClass().isArray() && Array.getLength(object) == 0) {
            throw new IllegalArgumentException(property + " must be specified");
        }
        if (object instanceof Collection && ((Collection) object).isEmpty()) {
            throw new IllegalArgumentException(property + " must be specified");
        }
        if (object instanceof Map && ((Map) object).isEmpty()) {
            throw new IllegalArgumentException(property + " must be specified");
        }
    }
}
