package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

/**
 * A town of a [Zone]; the zip code stays a String so leading zeros survive.
 */
data class Town(
    @SerializedName("Zone_Code")
    val zoneCode: String?,
    @SerializedName("Zone_Name")
    val zoneName: String?,
    @SerializedName("Zip_Code")
    val zipCode: String?
)
