package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse

/**
 * Consult_No
 * Consult_Content
 */
data class MemberCustomerServiceContinueRequest(
    @SerializedName("Consult_No") var consultNo: Int,
    @SerializedName("Consult_Content") var consultContent: String,

    ) : BaseResponse()
