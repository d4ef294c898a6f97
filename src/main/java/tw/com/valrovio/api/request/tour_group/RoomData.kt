/*
 * Room entry with its type, the adult's name, and English surname and given name.
 */
package tw.com.valrovio.api.request.tour_group

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every field has a default, Kotlin generates a no-arg constructor.
 */
@Keep
data class RoomData(
    @SerializedName("Room_Type") var roomType: String = "",
    @SerializedName("Room_Adult_Name") var adultName: String = "",
    @SerializedName("Room_English_SurName") var englishSurName: String = "",
    @SerializedName("Room_English_GivenName") var englishGivenName: String = ""
)
