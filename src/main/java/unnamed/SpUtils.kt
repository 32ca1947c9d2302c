package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.AppConstants

/**
 * Key-value settings of the app, kept in one SharedPreferences file.
 */
object SpUtils {
    private const val FILE_NAME = "walk_sp"

    /**
     * Fetched anew on every call, so the app context must exist before any first use.
     */
    private val sp: SharedPreferences
        get() = AppConstants.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * apply() writes to disk in the background; a null value removes the key.
     */
    @JvmStatic
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    /**
     * Reading a key stored under another type throws ClassCastException, so read each key with the
     * type it was put with.
     */
    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = sp.getInt(key, defValue)

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long = sp.getLong(key, defValue)

    @JvmStatic
    fun getFloat(key: String, defValue: Float): Float = sp.getFloat(key, defValue)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean = false): Boolean = sp.getBoolean(key, defValue)

    @JvmStatic
    fun getString(key: String, defValue: String?): String? = sp.getString(key, defValue)

    /** Stores value under its own type (String, Boolean, Int, Long, Float); any other as its text. */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        // A Double or Short falls to else and is stored as text, so getFloat or getInt on it later
        // throws.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    /** Removes every setting. */
    @JvmStatic
    fun clear() = sp.edit().clear().apply()
}
