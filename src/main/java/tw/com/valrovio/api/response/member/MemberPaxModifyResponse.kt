package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.ErrorModel

/**
 * 旅客名單 變動
 * */
data class MemberPaxModifyResponse(
    @SerializedName(value = "ErrorModel_List")
    val errorList: List<ErrorModel>?
) : BaseResponse()
