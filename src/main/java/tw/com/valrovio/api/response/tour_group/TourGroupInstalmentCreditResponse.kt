/*
 * Adds to BaseResponse's fields a title and a nullable Instalment list, which is read from the
 * Content key.
 */
package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

data class TourGroupInstalmentCreditResponse(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Content")
    val instalmentList: List<Instalment>?
) : BaseResponse()
