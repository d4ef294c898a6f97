/*
 * Gson maps one customer service record in the listing, with a numeric consult number, content
 * text, a new-data flag and its list of title entries.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceListConsult(
    @SerializedName("New_Data_Mark")
    val newDataMark: Boolean,

    /**
     * 服務單號
     */
    @SerializedName("Consult_No")
    val consultNo: Int,

    @SerializedName("Consult_Content")
    val consultContent: String,

    @SerializedName("Consult_Title_List")
    val consultTitleList: List<MemberCustomerServiceListConsultTitle>,
)
