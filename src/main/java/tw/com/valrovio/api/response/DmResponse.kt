/*
 * Gson-deserialized response holding the WebDM object alongside the BaseResponse fields.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class DmResponse(
    @SerializedName("WebDM")
    val webDM: WebDm
): BaseResponse()
