package tw.com.valrovio.core.ui.theme

/**
 * BorderColors
 * 語意色系統的 border 分支：品牌主色、品牌次色、市場色、中性色、狀態色。
 * 子群組各自獨立維度，無共用繼承。
 */
data class BorderColors(
    val brandPrimary: BorderBrandPrimary,
    val brandSecondary: BorderBrandSecondary,
    val marketOrange: BorderMarketOrange,
    val marketGreen: BorderMarketGreen,
    val neutral: BorderNeutral,
    val state: BorderState,
)
