/*
 * Open base for Gson responses, carrying optional alert, error and plain message strings; each
 * stays null when the JSON lacks its key.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("AlertMsg")
    var alertMsg: String? = null

    @SerializedName("ErrorMsg")
    var errorMsg: String? = null

    @SerializedName("Msg")
    var msg: String? = null
}
