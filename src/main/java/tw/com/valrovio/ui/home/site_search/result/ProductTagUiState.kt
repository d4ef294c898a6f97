/*
 * Immutable pair of a product tag's display title and its key.
 */
package tw.com.valrovio.ui.home.site_search.result

data class ProductTagUiState(
    val title: String,
    val key: String,
)
