/*
 * Mutable key, name and value triple mapped by Gson, where all three are nullable and any may be
 * absent.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class ExchangeKeyValue(
    @SerializedName("Exchange_Key")
    var key: String?,
    @SerializedName("Exchange_Name")
    var name: String?,
    @SerializedName("Exchange_Value")
    var value: String?
)
