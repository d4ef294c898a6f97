/*
 * Wraps the JSON "location" object in a single LocationItem property.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("location") val locationItem: LocationItem)
