/*
 * An order note made of a title and text, read by Gson from Content_Title and Content_Text.
 */
package tw.com.valrovio.api.response.trip.domestic

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * It must stay Parcelable because TripDomesticOrderFillTourContractResponse parcels a list of
 * these notes.
 */
@Parcelize
data class TripDomesticOrderFillTourContractOrderNote(
        @SerializedName("Content_Title") val title: String,
        @SerializedName("Content_Text") val text: String
) : Parcelable
