/*
 * Pairs a passenger title's display text with its value, read by Gson and Parcelable through
 * @Parcelize.
 */
package tw.com.valrovio.api.response.mp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MpBookingPaxItem(
    /*
     * 乘客稱謂外文名稱
     */
    @SerializedName("Title_Text")
    val text: String,
    /*
     * 乘客稱謂
     */
    @SerializedName("Title_Value")
    val value: String,
) : Parcelable
