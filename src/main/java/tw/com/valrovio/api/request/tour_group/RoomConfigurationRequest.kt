/*
 * Room type and room number, made Parcelable by @Parcelize so it can be passed between Android
 * components.
 */
package tw.com.valrovio.api.request.tour_group

import android.os.Parcelable

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RoomConfigurationRequest(
    @SerializedName("Room_Type") val roomType: String,
    @SerializedName("Room_No") val roomNo: Int
): Parcelable
