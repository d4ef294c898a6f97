/*
 * Body for updating member data; Gson sends each property under the key in its SerializedName, so
 * renaming a Kotlin property leaves the JSON unchanged.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, so birthday and gender go out as plain text, and this class
 * checks none of their formats.
 */
data class MemberModifyDataRequest(
    /** 會員身分證字號 */
    @SerializedName("Member_Idno") var id: String,
    /** 會員姓名 */
    @SerializedName("Member_Name") var name: String,
    @SerializedName("Zone_Code") var zoneCode: String,
    /** 生日 */
    @SerializedName("Pax_Birthday") var birthday: String,
    /** 電子信箱 */
    @SerializedName("Email_Address") var email: String,
    /** 行動電話 */
    @SerializedName("Mobile_No") var mobileNo: String,
    /** 電話局碼 */
    @SerializedName("Phone_Zone") var phoneZone: String,
    /** 連絡電話 */
    @SerializedName("Phone_No") var phoneNo: String,
    /** 郵遞區號 */
    @SerializedName("Zip_Code") var zipCode: String,
    /** 連絡住址 */
    @SerializedName("Customer_Address") var address: String,
    /** 性別 */
    @SerializedName("Pax_Gender") var paxGender: String,
)
