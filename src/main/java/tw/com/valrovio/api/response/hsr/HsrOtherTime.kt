/*
 * Wraps a single time string from the Time JSON key, made Parcelable through @Parcelize.
 */
package tw.com.valrovio.api.response.hsr

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HsrOtherTime(
    @SerializedName("Time") val time: String
) : Parcelable
