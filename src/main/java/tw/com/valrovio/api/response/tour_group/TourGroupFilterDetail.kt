package tw.com.valrovio.api.response.tour_group

import com.google.gson.annotations.SerializedName

/**
 * Gson binds fields by the quoted JSON keys, so property names can change freely.
 */
data class TourGroupFilterDetail(
    @SerializedName("Filter") val filter: String,
    @SerializedName("Key") val key: String
)
