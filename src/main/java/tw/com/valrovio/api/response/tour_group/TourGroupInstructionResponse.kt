/*
 * Extends BaseResponse with instruction data: a WordHotelMark flag, a WordHotelPath string, and
 * ForeignTourInfo and DomTourInfo blocks, each nullable.
 */
package tw.com.valrovio.api.response.tour_group

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import tw.com.valrovio.api.response.BaseResponse

/**
 * Parcelize generates the Parcelable code, so the parsed reply can be put in a Bundle as a whole.
 */
@Parcelize
data class TourGroupInstructionResponse(
    @SerializedName("WordHotelMark")
    val wordHotelMark: Boolean?,
    @SerializedName("WordHotelPath")
    val wordHotelPath: String?,
    @SerializedName("ForeignTour")
    val foreignTour: ForeignTourInfo?,
    @SerializedName("DomTour")
    val domTour: DomTourInfo?
) : BaseResponse(), Parcelable
