/*
 * Returns the list of ticket catalogs, which Gson reads from the Catalog_List key.
 */
package tw.com.valrovio.api.response

import com.google.gson.annotations.SerializedName

import tw.com.valrovio.model.ticket.TicketCatalog

data class TicketFilterResponse(
    @SerializedName("Catalog_List")
    val catelogList: List<TicketCatalog>
): BaseResponse()
