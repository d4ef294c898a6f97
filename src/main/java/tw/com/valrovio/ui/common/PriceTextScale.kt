package tw.com.valrovio.ui.common

/**
 * Ordinals index the priceTextScale attribute; PriceView applies these sizes in sp.
 */
enum class PriceTextScale {
    SMALL,      // 小 14
    MEDIUM,     // 中 16
    LARGE,      // 大 18
    EXTRA_LARGE // 特別大 20
}
