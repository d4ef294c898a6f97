/*
 * Innermost error item: the key of the passenger field that failed, paired with the message the
 * server returned for it.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class HsrOrderPassengerErrorType(
    @SerializedName("PaxInfo_Key")
    val passengerKey: String,
    @SerializedName("Error_Msg")
    val errorMessage: String,
) : Parcelable
