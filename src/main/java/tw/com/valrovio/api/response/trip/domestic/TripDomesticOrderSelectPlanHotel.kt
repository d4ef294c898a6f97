/*
 * Gson-mapped hotel choice for a plan: the selected key, a title and the options, which
 * convertToKeyValueList turns into KeyValue pairs in the same order.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.KeyValue

data class TripDomesticOrderSelectPlanHotel constructor(
    @SerializedName("Selected_Value")
    val selectedKey: String,
    @SerializedName("Option_Title")
    val title: String,
    @SerializedName("Option_List")
    val optionList: List<TripDomesticOrderSelectPlanHotelOption>
) {
    /**
     * Unset until convertToKeyValueList runs, so reading it earlier throws.
     */
    lateinit var optionKeyValueList: List<KeyValue>

    fun convertToKeyValueList() {
        optionKeyValueList = optionList.map { KeyValue(it.key, it.value) }
    }
}
