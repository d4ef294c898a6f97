/*
 * Root of the passenger error response: an Error_Mark flag plus per-passenger entries, each of
 * which nests its own list of field errors.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class HsrOrderPassengerErrorInfo(
    @SerializedName("Error_Mark")
    val isError: Boolean,
    @SerializedName("ErrorPax_List")
    val errorList: List<HsrOrderPassengerError>,
) : Parcelable
