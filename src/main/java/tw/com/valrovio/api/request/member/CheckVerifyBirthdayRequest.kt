package tw.com.valrovio.api.request.member

import com.google.gson.annotations.SerializedName

/**
 * 描述：[檢查驗證生日]
 */
data class CheckVerifyBirthdayRequest(
    @SerializedName("Mobile_No")
    val mobileNumber: String, //手機號碼

    @SerializedName("Member_Name")
    val memberName: String, //會員姓名

    @SerializedName("Birthday")
    val birthday: String,  //生日


)
