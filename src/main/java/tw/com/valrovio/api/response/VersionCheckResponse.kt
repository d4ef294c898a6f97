/*
 * Gson-mapped response, extending BaseResponse, whose nullable "Update" object holds the
 * version-check data.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.model.VersionCheck

data class VersionCheckResponse(
    @SerializedName("Update")
    val versionCheck: VersionCheck?
) : BaseResponse()
