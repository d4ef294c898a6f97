/*
 * Gson maps one second-level customer service question type from JSON: a code, its display text,
 * three display flags and an optional list of third-level types nested beneath it.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves level3QuestionType null when Third_Question_List is absent, so callers must handle
 * null.
 */
data class MemberCustomerServiceLevel2QuestionType(
    /**
     * 業務代碼
     */
    @SerializedName("Consult_Value")
    val key: String,

    /**
     * 業務代碼中文說明
     */
    @SerializedName("Consult_Title")
    val value: String,

    /**
     * 分公司地點顯示註記
     */
    @SerializedName("Company_Mark")
    val hasBusinessLocation: Boolean,

    /**
     * 參團紀錄顯示註記
     */
    @SerializedName("Sales_Mark")
    val hasSalesData: Boolean,

    /**
     * 詳細描述顯示註記
     */
    @SerializedName("Extend_Mark")
    val hasSupportDetail: Boolean,

    /**
     * child 業務代碼
     */
    @SerializedName("Third_Question_List")
    val level3QuestionType: List<MemberCustomerServiceLevel3QuestionType>?,
)
