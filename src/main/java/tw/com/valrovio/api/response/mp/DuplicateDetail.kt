package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

/**
 * Sent with place-order when the same passengers already hold a booking. isRedundancy true means
 * a booking for the same flight (redundant), false one that overlaps in time (repeat).
 */
data class DuplicateDetail(
    @SerializedName("Redundancy_Mark") val isRedundancy: Boolean,
    @SerializedName("Message") val message: String
)
