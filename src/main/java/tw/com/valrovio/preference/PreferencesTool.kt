/*
 * Wraps one private SharedPreferences file whose keys are PreferencesKey names, and returns zero,
 * false or empty for missing keys. init must run before any other call, because every accessor
 * dereferences the stored preferences with !!. Writes use apply, so they are queued rather than
 * committed synchronously.
 */
package tw.com.valrovio.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

object PreferencesTool {

    private const val NAME = "OwlPass"

    private var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun getString(key: PreferencesKey): String = preferences!!.getString(key.name, "") ?: ""

    fun getStringSet(key: PreferencesKey): Set<String> = preferences!!.getStringSet(key.name, setOf()) ?: setOf()

    /**
     * Rebuilds the list from a "size" entry and the keys item_0 to item_{size-1}; if no size is
     * stored, the result is empty.
     */
    fun getListOfInt(): List<Int> {
        return mutableListOf<Int>().apply {
            val size = preferences!!.getInt("size", 0)
            for (i in 0 until size) {
                add(preferences!!.getInt("item_${i}", 0))
            }
        }
    }

    fun getBoolean(key: PreferencesKey): Boolean = preferences!!.getBoolean(key.name, false)

    fun getInt(key: PreferencesKey): Int = preferences!!.getInt(key.name, 0)

    fun getFloat(key: PreferencesKey): Float = preferences!!.getFloat(key.name, 0F)

    fun getLong(key: PreferencesKey): Long = preferences!!.getLong(key.name, 0)

    /**
     * Parses the stored JSON string into the given type with a new Gson instance.
     */
    fun <T> get(key: PreferencesKey, type: Type): T {
        val gson = Gson()
        return gson.fromJson(preferences!!.getString(key.name, ""), type)
    }

    fun putString(key: PreferencesKey, value: String) {
        preferences!!.edit().putString(key.name, value).apply()
    }

    fun putInt(key: PreferencesKey, value: Int) {
        preferences!!.edit().putInt(key.name, value).apply()
    }

    /**
     * Writes the count, then each element under item_<index>, each with its own apply; shrinking a
     * list from 3 items to 2 leaves item_2 stored, but getListOfInt stops at size.
     */
    fun putListOfInt(listOfInt: List<Int>) {
        preferences!!.edit().putInt("size", listOfInt.size).apply()
        for (i in listOfInt.indices) {
            preferences!!.edit().putInt("item_${i}", listOfInt[i]).apply()
        }
    }

    fun putLong(key: PreferencesKey, value: Long) {
        preferences!!.edit().putLong(key.name, value).apply()
    }

    fun clear() {
        preferences!!.edit().clear().apply()
    }

    fun putBoolean(key: PreferencesKey, value: Boolean) {
        preferences!!.edit().putBoolean(key.name, value).apply()
    }
}
