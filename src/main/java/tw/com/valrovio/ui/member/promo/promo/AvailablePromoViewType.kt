package tw.com.valrovio.ui.member.promo.promo

/**
 * Reordering entries changes their ordinal values.
 */
enum class AvailablePromoViewType {
    /** 說明  */
    NOTE,
    /** 商品類別  */
    BIZ_TYPE,
    /** 優惠內容  */
    PROMO,
    /** 分隔線  */
    DIVIDER,
    NONE
}
