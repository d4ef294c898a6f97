package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

/**
 * One title/content row of an order's product, detail or passenger block. Rows whose content is
 * null or empty are skipped when shown.
 */
data class TourGroupProductItem(
    @SerializedName("Title") val title: String?,
    @SerializedName("Content") val content: String?
)
