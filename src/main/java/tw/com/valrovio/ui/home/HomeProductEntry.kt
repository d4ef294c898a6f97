/*
 * Holds a home product category together with integer title and icon values; as a data class,
 * entries with equal fields compare equal.
 */
package tw.com.valrovio.ui.home

internal data class HomeProductEntry(
    val category: HomeContract.ProductCategory,
    val titleRes: Int,
    val iconRes: Int
)
