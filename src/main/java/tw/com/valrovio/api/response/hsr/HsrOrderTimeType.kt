/*
 * Groups a journey type with its HsrOtherTime list; both are Parcelable, so the whole group can be
 * passed between Android components.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HsrOrderTimeType(
    @SerializedName("Journey_Type") val journeyType: String, //1
    @SerializedName("ThsrDemand_List") val timeList: List<HsrOtherTime>
) : Parcelable
