/*
 * Gson-mapped error entry for one passenger: its number from Pax_No and its field errors,
 * Parcelable so it can travel in a Bundle.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class HsrOrderPassengerError(
    @SerializedName("Pax_No")
    val passengerNo: Int,
    @SerializedName("ErrorPaxInfoList")
    val errorInfoList: List<HsrOrderPassengerErrorType>,
) : Parcelable
