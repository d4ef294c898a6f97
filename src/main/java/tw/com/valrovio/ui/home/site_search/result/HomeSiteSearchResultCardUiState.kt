/*
 * Immutable data for one result card, with every field a string, price included, except the
 * favorite flag.
 */
package tw.com.valrovio.ui.home.site_search.result

data class HomeSiteSearchResultCardUiState(
    val productName: String,
    val productRemark: String,
    val imageUrl: String,
    val price: String,
    val priceRemark: String,
    val isFavorite: Boolean,
    val traceNo: String,
    val linkType: String,
    val linkValue: String,
)
