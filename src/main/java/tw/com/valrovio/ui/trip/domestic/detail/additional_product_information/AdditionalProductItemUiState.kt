package tw.com.valrovio.ui.trip.domestic.detail.additional_product_information

/**
 * One row of the add-on product information page: a title over HTML content.
 */
data class AdditionalProductItemUiState(
    val title: String,
    val content: String,
)
