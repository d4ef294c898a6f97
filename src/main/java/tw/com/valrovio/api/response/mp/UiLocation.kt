/*
 * Plain Gson model for one location entry with a code, name, type and value; unlike its siblings,
 * it is not Parcelable.
 */
package tw.com.valrovio.api.response.mp

import com.google.gson.annotations.SerializedName

data class UiLocation(
    @SerializedName("Location_Code")
    val locationCode: String,
    @SerializedName("Location_Name")
    val locationName: String,
    @SerializedName("Location_Type")
    val locationType: String,
    @SerializedName("Location_Value")
    val locationValue: String
)
