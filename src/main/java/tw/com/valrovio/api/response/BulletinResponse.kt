/*
 * Response carrying an optional Bulletin, which is null when absent, plus the inherited message
 * fields.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.ticket.Bulletin

data class BulletinResponse(
        @SerializedName("Bulletin")
        val bulletin: Bulletin?
) : BaseResponse()
