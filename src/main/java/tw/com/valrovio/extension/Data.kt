/*
 * Deep-copies any object through a Gson round trip: it serializes to JSON, then parses back as T.
 */
package tw.com.valrovio.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> T.deepCopy(): T {
    val gson = Gson()
    val typeToken = object : TypeToken<T>() {}.type
    return gson.fromJson(gson.toJson(this), typeToken)
}
