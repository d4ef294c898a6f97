package tw.com.valrovio.api.response.tour_group

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

//費用說明
@Parcelize
data class TourGroupEveryOne(
    @SerializedName("Title") val title: String,
    @SerializedName("Remark") val remark: String,
    @SerializedName("Everyone_Detail")val list: List<TourGroupEveryDetailList>
) : Parcelable
