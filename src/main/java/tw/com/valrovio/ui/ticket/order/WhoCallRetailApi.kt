package tw.com.valrovio.ui.ticket.order

/**
 * Tells which user action triggered the retail API call.
 */
enum class WhoCallRetailApi {
    DELIVERY, //宅配方案
    ORDER, //下單
    PROMO_SET, //選用優惠代碼
    PROMO_CLEAN, //清除優惠代碼
    COLA_COINS //紅利金折抵
}
