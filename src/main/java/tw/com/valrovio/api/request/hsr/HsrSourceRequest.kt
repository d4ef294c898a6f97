/*
 * Holds a single source value, which Gson sends under the JSON key Source.
 */
package tw.com.valrovio.api.request.hsr

import com.google.gson.annotations.SerializedName

data class HsrSourceRequest(
    @SerializedName("Source")
    val source: String
)
