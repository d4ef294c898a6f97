/*
 * Keeps the minimum and maximum dates as raw JSON strings; @Parcelize makes it passable between
 * Android components.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class HsrDate(
    @SerializedName("Min_Date")
    val minDate: String,
    @SerializedName("Max_Date")
    val maxDate: String
) : Parcelable
