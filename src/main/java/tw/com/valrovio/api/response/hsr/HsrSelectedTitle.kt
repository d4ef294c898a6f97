/*
 * Gson-parsed pair of strings from Itinerary_JourneyType and Itinerary_Desc, named
 * selectedJourneyType and selectedDesc.
 */
package tw.com.valrovio.api.response.hsr

import com.google.gson.annotations.SerializedName

data class HsrSelectedTitle(
        @SerializedName("Itinerary_JourneyType") val selectedJourneyType: String,
        @SerializedName("Itinerary_Desc") val selectedDesc: String
)
