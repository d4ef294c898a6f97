/*
 * Parcelable title and value pair that Gson writes under the Title and Value keys.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPurchaseRequire (
    @SerializedName("Title")
    val title: String,

    @SerializedName("Value")
    val value: Int,
): Parcelable
