package tw.com.valrovio.model.member

import com.google.gson.annotations.SerializedName

/**
 * A county or city of the member address lists (Zone_List of Member/Common/Zone), with its towns.
 * Fields stay nullable because Gson fills them by reflection; callers that need one use `!!`.
 */
data class Zone(
    @SerializedName("Zone_Code")
    val zoneCode: String? = null,
    @SerializedName("Zone_Name")
    val zoneName: String? = null,
    @SerializedName("Town_List")
    val townList: List<Town> = emptyList()
)
