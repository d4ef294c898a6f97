/*
 * A question type tree node with no serialized-name annotations. subQuestionTypeList nests the
 * same type, so one class covers every level, and that list may be null.
 */
package tw.com.valrovio.api.response.member

data class MemberCustomerServiceQuestionType(
    /**
     * 業務代碼
     */
    val key: String,

    /**
     * 業務代碼中文說明
     */
    val value: String,

    /**
     * 分公司地點顯示註記
     */
    val hasBusinessLocation: Boolean,

    /**
     * 參團紀錄顯示註記
     */
    val hasSalesData: Boolean,

    /**
     * child 業務代碼
     */
    val subQuestionTypeList: List<MemberCustomerServiceQuestionType>?,
)
