/*
 * Deletes one traveller record, picked out by the number under Data_No.
 */
package tw.com.valrovio.api.request

import com.google.gson.annotations.SerializedName

data class MemberPaxDeleteRequest(
    /** 旅客資料編號 */
    @SerializedName("Data_No") var dataNo: String,
)
