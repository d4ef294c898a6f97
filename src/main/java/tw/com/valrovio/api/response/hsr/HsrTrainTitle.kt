/*
 * Gson fills this title block from the JSON keys in each SerializedName, and the Kotlin names
 * differ from them, so Products_Desc lands in date.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null in Kotlin, yet Gson may still leave one null when its key is absent.
 */
data class HsrTrainTitle(

    @SerializedName("Products_Itinerary") val selectedTitle: HsrSelectedTitle,

    @SerializedName("TrainPrice") val price: HsrPrice,

    @SerializedName("Products_Title") val title: String,

    @SerializedName("Products_Desc") val date: String,

    @SerializedName("Products_Service_Class") val className: String,

    @SerializedName("Products_Pax_Desc") val ticketNosString: String
)
