/*
 * Holds one traveller's family name, given name, title and index, which Gson serializes under the
 * annotated JSON keys.
 */
package tw.com.valrovio.api.request.hotel

import com.google.gson.annotations.SerializedName

data class Pax(
    @SerializedName("Pax_Family_Name")
    val paxFamilyName: String,

    @SerializedName("Pax_Given_Name")
    val paxGivenName: String,

    @SerializedName("Pax_Title")
    val paxTitle: String,

    @SerializedName("Pax_Index")
    val paxIndex: Int,
)
