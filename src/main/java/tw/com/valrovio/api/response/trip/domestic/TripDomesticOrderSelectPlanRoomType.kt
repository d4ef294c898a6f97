/*
 * Gson-deserialized room type of a selectable domestic trip plan, holding counts, occupancy
 * limits, remarks, keys and its per-pax price list. The two HTML remark properties are recomputed
 * on every read from the plain remark strings. Because they are declared in the body, they stay
 * out of the data class's equals, hashCode and copy.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

data class TripDomesticOrderSelectPlanRoomType(
    @SerializedName("Room_Type")
    val title: String,
    @SerializedName("Sell_Nos")
    val sellNos: Int,
    @SerializedName("Available_Nos")
    val availableNos: Int?,
    @SerializedName("Room_Pax")
    val standardOccupancy: Int,
    @SerializedName("Min_Pax")
    val minOccupancy: Int,
    @SerializedName("Max_Pax")
    val maxOccupancy: Int,
    @SerializedName("RQ_Remark")
    val rqRemark: String,
    @SerializedName("Rent_Remark")
    val rentRemark: String,
    @SerializedName("Rent_Mark")
    val isRentable: Boolean,
    @SerializedName("Unit_Name")
    val unit: String,
    @SerializedName("Room_Type_Value")
    val roomTypeKey: String,
    @SerializedName("THSR_Room_Id")
    val thsrRoomId: String,

    @SerializedName("Pax_List")
    val paxList: List<TripDomesticOrderSelectPlanRoomTypePax>,
) {

    val rqRemarkHtml: String
        get() = toHtmlRemark(rqRemark)

    val rentRemarkHtml: String
        get() = toHtmlRemark(rentRemark)

    /**
     * Prepends a font-tagged asterisk and a space and does no escaping. For example, "No pets"
     * becomes <font color='#84329B'>*</font> No pets, and an empty remark leaves only the marker
     * and a space.
     */
    private fun toHtmlRemark(remark: String): String {
        return "<font color='" + "#84329B" + "'>*</font>" + " " + remark
    }
}
