/*
 * Wraps the text of one remark, which Gson reads from Remark_Text; @Parcelize generates its
 * Parcelable implementation.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripDomesticOrderFillRemark(
    @SerializedName("Remark_Text") val text: String
) : Parcelable
