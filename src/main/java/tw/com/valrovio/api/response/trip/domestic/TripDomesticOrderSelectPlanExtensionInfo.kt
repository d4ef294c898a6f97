/*
 * Extension details parsed by Gson: a note string and a list of KeyValue options.
 */
package tw.com.valrovio.api.response.trip.domestic

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.KeyValue

data class TripDomesticOrderSelectPlanExtensionInfo(
    @SerializedName("Extension_Note")
    val note: String,

    @SerializedName("Option_List")
    val optionList: List<KeyValue>
)
