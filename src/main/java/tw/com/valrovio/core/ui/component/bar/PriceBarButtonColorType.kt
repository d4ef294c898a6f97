/*
 * Lists the three color states a price bar button can take.
 */
package tw.com.valrovio.core.ui.component.bar

/**
 * 價格列按鈕顏色類型
 */
enum class PriceBarButtonColorType {
    BrandPrimary,
    BrandSecondary,
    Disabled,
}
