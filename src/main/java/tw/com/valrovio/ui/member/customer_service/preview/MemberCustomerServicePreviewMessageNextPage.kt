package tw.com.valrovio.ui.member.customer_service.preview

/**
 * 客服中心信件詳情預覽 要跳轉的頁面.
 */
enum class MemberCustomerServicePreviewMessageNextPage {
    /**
     * 客服中心主列表.
     */
    LIST,

    /**
     * 客服中心信件詳情.
     */
    DETAIL;
}
