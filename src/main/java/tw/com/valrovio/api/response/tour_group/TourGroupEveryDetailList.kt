package tw.com.valrovio.api.response.tour_group

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

//每個人數的費用列表
@Parcelize
data class TourGroupEveryDetailList(
    @SerializedName("Subtitle") val subTitle: String,
    @SerializedName("Per") val everyText: String,
    @SerializedName("Per_Price") val price: String
) : Parcelable
