/*
 * Pairs one mail address with the error text returned for it.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

data class TogetherPassengersMailError(
        @SerializedName("Mail")
        val mail: String,
        @SerializedName("Error_Msg")
        val errorText: String
)
