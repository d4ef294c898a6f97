/*
 * Holds a city code and key word, serialized by Gson under its JSON keys.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

class Search {
    @SerializedName(value = "City_Code")
    lateinit var cityCode: String
    @SerializedName(value = "Key_Word")
    lateinit var keyWord: String
}
