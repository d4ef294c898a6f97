package tw.com.valrovio.ui.component.text

/**
 * Chooses which currency markers accompany a price amount.
 */
enum class PriceMode {
    NORMAL,                 // 完全不顯示符號
    SYMBOL,                 // 顯示 money 符號
    SUFFIX,                 // 顯示 moneyType
    SYMBOL_AND_SUFFIX       // 兩個都顯示
}
