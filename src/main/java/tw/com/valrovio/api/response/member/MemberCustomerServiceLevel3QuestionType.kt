/*
 * Gson maps one third-level question type: a code, its display text and a detail-display flag,
 * with no further nesting below it.
 */
package tw.com.valrovio.api.response.member

import com.google.gson.annotations.SerializedName

data class MemberCustomerServiceLevel3QuestionType(
    /**
     * 業務代碼
     */
    @SerializedName("Title_Value")
    val key: String,

    /**
     * 業務代碼中文說明
     */
    @SerializedName("Title_Text")
    val value: String,

    /**
     * 詳細說明顯示註記
     */
    @SerializedName("Extend_Mark")
    val hasSupportDetail: Boolean,
)
