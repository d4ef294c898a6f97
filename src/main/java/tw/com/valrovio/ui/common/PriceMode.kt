package tw.com.valrovio.ui.common

/**
 * PriceView maps the priceMode attribute by ordinal; keep this order.
 */
enum class PriceMode {
    NORMAL,           // 無特殊文字
    SYMBOL,           // 前面放符號
    SUFFIX,           // 後面放完
    SYMBOL_AND_SUFFIX // 前面放符號，後面放文字
}
