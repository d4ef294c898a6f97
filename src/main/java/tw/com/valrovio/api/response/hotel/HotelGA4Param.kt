/*
 * Parcelable wrapper around a nullable Ecommerce value, read from the JSON key Ecommerce.
 */
package tw.com.valrovio.api.response.hotel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotelGA4Param(
    @SerializedName("Ecommerce")
    val ecommerce: Ecommerce?
) : Parcelable
