package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The day labels of the step charts ("MM-dd").
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static String formatDate(Date date) {
        // A fresh formatter is made per call, since SimpleDateFormat isn't thread-safe. For
        // example, March 5 gives "03-05".
        return new SimpleDateFormat("MM-dd", Locale.US).format(date);
    }
}
