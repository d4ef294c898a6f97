/*
 * Holds the locations matched by a keyword search, decoded by Gson from Location_List and
 * extending BaseResponse.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName
import tw.com.valrovio.api.response.BaseResponse

data class SearchKeywordResponse(
    @SerializedName("Location_List"     ) val locationList         : List<UiLocation>
) : BaseResponse()
