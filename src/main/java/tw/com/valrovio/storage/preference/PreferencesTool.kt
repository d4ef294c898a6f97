/*
 * Thin wrapper over one private SharedPreferences file. init opens it, the typed getters return
 * fixed defaults for missing keys, and the putters write through edit().apply(), which updates
 * memory at once and persists asynchronously. Keys are PreferencesKey names, except for the int
 * list, which uses literal keys.
 */
package tw.com.valrovio.storage.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

object PreferencesTool {

    /**
     * Null until init runs; every accessor dereferences it with !!, so any call before init throws
     * a NullPointerException.
     */
    private var mSharedPreferences: SharedPreferences? = null
    private const val NAME = "OwlPass"

    fun init(context: Context) {
        mSharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun getString(key: PreferencesKey): String {
        // A missing key returns the empty string, so callers cannot tell it apart from a stored
        // empty value.
        return mSharedPreferences!!.getString(key.name, "") ?: ""
    }

    fun getStringSet(key: PreferencesKey): Set<String> {
        return mSharedPreferences!!.getStringSet(key.name, setOf()) ?: setOf()
    }

    fun getListOfInt(): List<Int> {
        val list = arrayListOf<Int>()

        // Reads back the layout written by putListOfInt. For example, size=2, item_0=5 and
        // item_1=7 give [5, 7], and no size key gives an empty list.
        val size = mSharedPreferences!!.getInt("size", 0)
        repeat(size) {
            list.add(mSharedPreferences!!.getInt("item_$it", 0))
        }
        return list
    }

    fun getBoolean(key: PreferencesKey): Boolean {
        return mSharedPreferences!!.getBoolean(key.name, false)
    }

    fun getInt(key: PreferencesKey): Int {
        return mSharedPreferences!!.getInt(key.name, 0)
    }

    fun getFloat(key: PreferencesKey): Float {
        return mSharedPreferences!!.getFloat(key.name, 0f)
    }

    fun getLong(key: PreferencesKey): Long {
        return mSharedPreferences!!.getLong(key.name, 0)
    }

    fun <T> get(key: PreferencesKey, type: Type): T {
        val gson = Gson()
        val json = mSharedPreferences!!.getString(key.name, "")
        return gson.fromJson(json, type)
    }

    fun putString(key: PreferencesKey, value: String) {
        mSharedPreferences!!.edit().putString(key.name, value).apply()
    }

    fun putInt(key: PreferencesKey, value: Int) {
        mSharedPreferences!!.edit().putInt(key.name, value).apply()
    }

    /**
     * 以 "size" 與 "item_索引" 分別儲存 int 清單
     */
    fun putListOfInt(listOfInt: List<Int>) {
        mSharedPreferences!!.edit().putInt("size", listOfInt.size).apply()
        // Old item keys past a shorter new size stay in the file but are ignored, because reads
        // stop at size.
        repeat(listOfInt.size) {
            mSharedPreferences!!.edit().putInt("item_$it", listOfInt[it]).apply()
        }
    }

    fun putLong(key: PreferencesKey, value: Long) {
        mSharedPreferences!!.edit().putLong(key.name, value).apply()
    }

    fun clear() {
        // Removes every key in this file, including the int list and all PreferencesKey entries.
        mSharedPreferences!!.edit().clear().apply()
    }

    fun putBoolean(key: PreferencesKey, value: Boolean) {
        mSharedPreferences!!.edit().putBoolean(key.name, value).apply()
    }

}
