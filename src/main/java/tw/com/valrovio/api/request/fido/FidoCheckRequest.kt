/*
 * Gson body holding a single UUID, sent under the FIDO_UUID key.
 */
package tw.com.valrovio.api.request.fido

import com.google.gson.annotations.SerializedName

data class FidoCheckRequest(
    @SerializedName("FIDO_UUID") val uuid: String
)
