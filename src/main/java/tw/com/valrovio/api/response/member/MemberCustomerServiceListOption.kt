/*
 * Gson maps one titled group of the listing, holding the consult records shown under that title.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceListOption(
    /**
     * 分類標題
     */
    @SerializedName("Option_Title")
    val optionTitle: String,

    @SerializedName("Consult_List")
    val consultList: List<MemberCustomerServiceListConsult>,

)
