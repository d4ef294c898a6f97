/*
 * Holds a shared product count of five, equal to the number of ProductCategory kinds.
 */
package tw.com.valrovio.ui.home

internal object HomeProductDimensions {
    const val PRODUCT_COUNT = 5
}
