/*
 * Room type converter that turns a list into a JSON string with Gson.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson

class ListConverter {

    private var gson = Gson()

    @TypeConverter
    fun encodeList(list: List<Any>?): String {
        return gson.toJson(list)
    }
}
