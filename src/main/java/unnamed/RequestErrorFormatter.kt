package unnamed

import com.google.gson.Gson

/** A request's answer or failure as JSON text, for the log. */
object RequestErrorFormatter {
    private val gson = Gson()

    @JvmStatic
    fun format(data: Any?): String = if (data == null) "null" else gson.toJson(data)
}
