/*
 * Sends Android logcat output only when HttpConfig.isDebug() was true at class load, with one flag
 * per level: debug, info and error.
 */
package unnamed;

import android.util.Log;

import com.zzxy.httplibrary.HttpConfig;

final public class DebugLog {
  /**
   * These flags are read once when the class loads, so a later change to HttpConfig's debug
   * setting has no effect on logging.
   */
  final public static boolean debugEnabled = HttpConfig.isDebug();
  final public static boolean infoEnabled = HttpConfig.isDebug();
  final public static boolean errorEnabled;

  static {
    HttpConfig.isDebug();
    errorEnabled = HttpConfig.isDebug();
  }

  public static int debug(String tag, String message) {
    int i = 0;
    if (debugEnabled) {
      // String.valueOf turns a null message into the text "null" before it reaches Log.
      i = Log.d(tag, String.valueOf(message));
    }
    // Returns Log's result when the level is on, and 0 when it is off.
    return i;
  }

  public static int error(String tag, String message) {
    int i = 0;
    if (errorEnabled) {
      i = Log.e(tag, String.valueOf(message));
    }
    return i;
  }

  public static int info(String tag, String message) {
    int i = 0;
    if (infoEnabled) {
      i = Log.i(tag, String.valueOf(message));
    }
    return i;
  }

}
